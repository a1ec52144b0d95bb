package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

/** Adapter for pinyin4j's HanyuPinyinOutputFormat under its obfuscated name: a(a_2) = setCaseType, a(c_2) = setToneType. */
public class b_2 {
    public final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public void a(a_2 caseType) {
        format.setCaseType(caseType.caseType);
    }

    public void a(c_2 toneType) {
        format.setToneType(toneType.toneType);
    }
}
