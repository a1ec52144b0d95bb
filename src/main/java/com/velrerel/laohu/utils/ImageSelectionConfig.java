/*
 * Global mutable image-selection state: a selected-images list and a maximum count of 9.
 */
package com.velrerel.laohu.utils;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectionConfig
{
    public static List selectedImages = new ArrayList();
    public static int maxSelectCount = 9;
}
