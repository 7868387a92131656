package com.example.core.speech

/**
 * تنظيف النص قبل إرساله إلى TTS.
 *
 * لا نحاول نطق الرموز البصرية ولا إلغاء الضبط: الرموز التي لا يمكن تمثيلها
 * صوتياً نحذفها، والتشكيل يُترك كما هو تماماً.
 */
object ArabicSpeechText {

    /**
     * يُطهِّر النص: ألف الوصل ← ألف، ويحذف التطويل الطباعي وعلامات الوقف
     * والختم القرآنية (U+06D6 إلى U+06DE) وعلامة السجدة ۩، ويقصّ المسافات
     * حول كل سطر. ويُبقي التشكيل كما هو.
     */
    fun prepare(text: String): String = text
        .map { ch ->
            when {
                // Removes U+06D6 through U+06DE, all nine code points together.
                ch in '\u06D6'..'\u06DE' -> null   // ۖ۝۞ علامات الوصل/الختم/الإلحاق
                ch == '\u06E9'           -> null   // ۩ سجدة
                ch == '\u0640'           -> null   // ـ تطويل طباعي
                // Alef wasla becomes a plain alef while all harakat stay untouched.
                ch == '\u0671'           -> 'ا'    // ٱ → ا
                else                     -> ch
            }
        }
        .filterNotNull()
        .joinToString("")
        .lines()
        .joinToString("\n") { it.trim() }
        .trim()

    /**
     * يُقطّع النص إلى مقاطع لا يتجاوز طولها [maxLength]، عند المسافات ما أمكن،
     * ودون دمج الأسطر ببعضها.
     */
    fun chunks(text: String, maxLength: Int): List<String> {
        require(maxLength > 0)
        return text.lines()
            .flatMap { line ->
                var remainder = line.trim()
                val lines = mutableListOf<String>()
                while (remainder.length > maxLength) {
                    // Splits at the last space at or before maxLength; a space at index 0 or no
                    // space forces a hard cut at maxLength. E.g. maxLength 5, "ab cdefgh" → "ab",
                    // then "cdefg", "h".
                    val split = remainder.lastIndexOf(' ', maxLength).takeIf { it > 0 } ?: maxLength
                    lines += remainder.substring(0, split).trim()
                    remainder = remainder.substring(split).trim()
                }
                // Blank lines and lines that trim to nothing produce no part, so the list may be
                // empty.
                if (remainder.isNotEmpty()) lines += remainder
                lines
            }
    }
}
