/*
 * Integer IDs for the app's array resources; the int only names an array entry, while the array's
 * items live in the resource table.
 */
package com.belvonex.suns.user;

public final class R$array {
    public static final int heigh_level=0x7f0a0003;
    public static final int marry_state=0x7f0a0005;
    public static final int score_class_array=0x7f0a0000;
    public static final int service_days=0x7f0a0004;
    public static final int star_class_array=0x7f0a0001;
    public static final int weight_level=0x7f0a0002;
}
