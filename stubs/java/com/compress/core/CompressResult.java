// Stand-in for the image compressor's result: the paths of the compressed files, in input order
// (a file that cannot be read is left out).
package com.compress.core;

import java.util.ArrayList;
import java.util.List;

public class CompressResult {
    public final List<String> paths = new ArrayList<>();
}
