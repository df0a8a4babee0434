// Plain stand-in for the RongCloud push-permission helper: the permissions it checks.
package io.rong.pushperm.perm;

public enum PermissionType { PERM_NOTIFICATION }
