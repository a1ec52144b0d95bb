/*
 * Assigns int IDs to three raw resources, numbered from 0x7f050000 in name order.
 */
package com.belvonex.suns.user;

public final class R$raw {
    public static final int outgoing=0x7f050000;
    public static final int suns=0x7f050001;
    public static final int user_protocol=0x7f050002;
}
