// Plain stand-in for the RongCloud push-permission helper: a permission's state.
package io.rong.pushperm.perm;

public enum PermissionStatus { OPENED, CLOSED }
