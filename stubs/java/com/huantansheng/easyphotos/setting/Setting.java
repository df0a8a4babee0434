// Stand-in for EasyPhotos' Setting: the static options the picker reads.
package com.huantansheng.easyphotos.setting;

public class Setting {
    public static String fileProviderAuthority = null;
    public static int count = 1;
}
