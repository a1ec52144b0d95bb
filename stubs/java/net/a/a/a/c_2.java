package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Adapter for pinyin4j's HanyuPinyinToneType under its obfuscated name: b = WITHOUT_TONE. */
public class c_2 {
    public static final c_2 b = new c_2(HanyuPinyinToneType.WITHOUT_TONE);
    final HanyuPinyinToneType toneType;

    private c_2(HanyuPinyinToneType toneType) {
        this.toneType = toneType;
    }
}
