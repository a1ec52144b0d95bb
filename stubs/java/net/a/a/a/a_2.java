package net.a.a.a;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;

/** Adapter for pinyin4j's HanyuPinyinCaseType under its obfuscated name: a = UPPERCASE. */
public class a_2 {
    public static final a_2 a = new a_2(HanyuPinyinCaseType.UPPERCASE);
    final HanyuPinyinCaseType caseType;

    private a_2(HanyuPinyinCaseType caseType) {
        this.caseType = caseType;
    }
}
