/*
 * Assigns int IDs to two menu resources, numbered from 0x7f0c0000 in name order.
 */
package com.belvonex.suns.user;

public final class R$menu {
    public static final int main=0x7f0c0000;
    public static final int user_base_info=0x7f0c0001;
}
