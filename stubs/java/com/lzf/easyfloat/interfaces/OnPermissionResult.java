/* Stand-in for EasyFloat (see EasyFloat): whether the overlay permission is held after asking. */
package com.lzf.easyfloat.interfaces;

public interface OnPermissionResult {
    void permissionResult(boolean isOpen);
}
