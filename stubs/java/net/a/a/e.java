package net.a.a;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Adapter for pinyin4j's PinyinHelper under its obfuscated name: a(char, format) = toHanyuPinyinStringArray. */
public class e {
    public static String[] a(char ch, net.a.a.a.b_2 format) throws net.a.a.a.a.a_2 {
        try {
            return PinyinHelper.toHanyuPinyinStringArray(ch, format.format);
        } catch (BadHanyuPinyinOutputFormatCombination ex) {
            throw new net.a.a.a.a.a_2(ex);
        }
    }
}
