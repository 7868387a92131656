/*
 * Holds a fixed, in-memory catalogue of remembrances and prayers recited after the ritual prayer.
 * Each Supplication value bundles Arabic text, a Latin transliteration, an Indonesian translation,
 * a source reference and an optional note and verification flag. These values are grouped into
 * three DzikirPackage lists of DzikirItem entries. The item carries the display title and the
 * repeat-count text, while the shared Supplication carries the content, so one Supplication can
 * appear in several packages with different counts. Everything is built once, top to bottom, when
 * the object is first initialised, and the public packages list is assigned last in the init
 * block. Besides packages, syafiiNotes offers general reading guidance as plain strings.
 */
package com.example.data.repository

import com.example.data.model.Supplication

/**
 * Dzikir dan doa setelah sholat.
 * Riwayat yang ditandai needsVerification = true kekuatannya diperselisihkan ulama.
 */
object DzikirSholatData {

    /**
     * Declared without an initializer, so Kotlin requires the init block at the end of the object
     * to assign it exactly once. It exposes the three packages in a fixed order. Apart from the
     * internal Supplication values, the private ones declared here are reachable from outside only
     * through the items of these packages.
     */
    val packages: List<DzikirPackage>

    /**
     * Five guidance strings that sit beside the packages rather than inside any of them. The
     * fourth string restates the 33/33/33-plus-one scheme that ringkas and lengkapSyafii follow,
     * and the 33/33/34 alternative described in lengkapSyafii's own note, so changing counts in
     * those packages means updating this text too. The last string names a "Perlu Diverifikasi"
     * label, which matches the needsVerification flag only by wording; no code here links them.
     */
    val syafiiNotes = listOf(
        "Dzikir dibaca setelah salam dan sebelum berdiri untuk sholat sunnah ba'diyah.",
        "Menurut mazhab Syafi'i, dzikir dan doa setelah sholat disunnahkan dibaca pelan; imam boleh mengeraskan sebentar bila bermaksud mengajarkan makmum.",
        "Doa dibaca dengan menengadahkan tangan setelah dzikir, bukan di sela-selanya.",
        "Jumlah 33, 33, 33 lalu tahlil penggenap adalah yang paling lazim; variasi 33, 33, 34 juga ada dalilnya.",
        "Bagian yang ditandai \"Perlu Diverifikasi\" kekuatan riwayatnya diperselisihkan. Rujuk guru atau kitab mazhab yang kamu ikuti."
    )

    // --- Supplications ---

    private val istighfar = Supplication(
        id = "dz_istighfar",
        arabic = "\u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e\u060c \u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e\u060c \u0623\u064e\u0633\u0652\u062a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0644\u0651\u0670\u0647\u064e",
        latin = "Astaghfirullah, astaghfirullah, astaghfirullah",
        translation = "Aku memohon ampun kepada Allah.",
        source = "HR. Muslim no. 591",
        note = "Dibaca seketika setelah salam"
    )

    /**
     * Short form of the greeting doa, used only by ringkas. It shares its source reference with
     * istighfar and passes neither note nor needsVerification, so those take whatever defaults
     * Supplication declares. The longer form below has a distinct id, so the two entries can be
     * told apart.
     */
    private val antasSalam = Supplication(
        id = "dz_antas_salam",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0648\u064e\u0645\u0650\u0646\u0652\u0643\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f\u060c \u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u0652\u062a\u064e \u064a\u064e\u0627 \u0630\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0652\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
        latin = "Allahumma antas salam wa minkas salam, tabarakta ya dzal jalali wal ikram",
        translation = "Ya Allah, Engkaulah Maha Penyelamat dan dari-Mu keselamatan. Maha Berkah Engkau, wahai Pemilik Keagungan dan Kemuliaan.",
        source = "HR. Muslim no. 591"
    )

    /**
     * Extended greeting doa, used only in lengkapSyafii in place of antasSalam. It is flagged with
     * needsVerification because only its opening part is attributed to Muslim, while the added
     * part rests on a separate narration, as the source and note fields spell out. If the
     * additions were removed, the flag and note would no longer describe the text.
     */
    private val antasSalamSyafii = Supplication(
        id = "dz_antas_salam_syafii",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0646\u0652\u062a\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0648\u064e\u0645\u0650\u0646\u0652\u0643\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f \u0648\u064e\u0625\u0650\u0644\u064e\u064a\u0652\u0643\u064e \u064a\u064e\u0639\u064f\u0648\u0652\u062f\u064f \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u064f\u060c \u0641\u064e\u062d\u064e\u064a\u0650\u0651\u0646\u064e\u0627 \u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0628\u0650\u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u0650 \u0648\u064e\u0623\u064e\u062f\u0652\u062e\u0650\u0644\u0652\u0646\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u0646\u064e\u0651\u0629\u064e \u062f\u064e\u0627\u0631\u064e \u0627\u0644\u0633\u064e\u0651\u0644\u064e\u0627\u0645\u0650\u060c \u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u0652\u062a\u064e \u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0648\u064e\u062a\u064e\u0639\u064e\u0627\u0644\u064e\u064a\u0652\u062a\u064e \u064a\u064e\u0627 \u0630\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u0644\u064e\u0627\u0644\u0650 \u0648\u064e\u0627\u0644\u0652\u0625\u0650\u0643\u0652\u0631\u064e\u0627\u0645\u0650",
        latin = "Allahumma antas salam wa minkas salam wa ilaika ya'udus salam, fahayyina rabbana bis salam wa adkhilnal jannata daras salam, tabarakta rabbana wa ta'alaita ya dzal jalali wal ikram",
        translation = "Ya Allah, Engkaulah Maha Penyelamat, dari-Mu keselamatan, dan kepada-Mu kembali keselamatan. Hidupkanlah kami, wahai Tuhan kami, dengan keselamatan, dan masukkan kami ke surga, negeri keselamatan. Maha Berkah Engkau, wahai Tuhan kami, dan Maha Tinggi, wahai Pemilik Keagungan dan Kemuliaan.",
        source = "Awal doa: HR. Muslim no. 591. Tambahan: riwayat Al-Baihaqi",
        note = "Bentuk yang lazim dibaca dalam tradisi Syafi'i di Indonesia. Bagian tambahannya diperselisihkan ulama dari sisi riwayat; bagian awalnya shahih.",
        needsVerification = true
    )

    /**
     * Used once, as the third item of lengkapSyafii. Its Latin field shows that it starts with the
     * same tahlil wording as tahlilGenap and then continues with a second doa, so the two are kept
     * as separate entries rather than one reusing the other. The id string is not derived from the
     * property name, so renaming the property leaves the id unchanged.
     */
    private val tahlilLaManik = Supplication(
        id = "dz_tahlil_la_mani",
        arabic = "\u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c. \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0644\u064e\u0627 \u0645\u064e\u0627\u0646\u0650\u0639\u064e \u0644\u0650\u0645\u064e\u0627 \u0623\u064e\u0639\u0652\u0637\u064e\u064a\u0652\u062a\u064e\u060c \u0648\u064e\u0644\u064e\u0627 \u0645\u064f\u0639\u0652\u0637\u0650\u064a\u064e \u0644\u0650\u0645\u064e\u0627 \u0645\u064e\u0646\u064e\u0639\u0652\u062a\u064e\u060c \u0648\u064e\u0644\u064e\u0627 \u064a\u064e\u0646\u0652\u0641\u064e\u0639\u064f \u0630\u064e\u0627 \u0627\u0644\u0652\u062c\u064e\u062f\u0650\u0651 \u0645\u0650\u0646\u0652\u0643\u064e \u0627\u0644\u0652\u062c\u064e\u062f\u064f\u0651",
        latin = "La ilaha illallahu wahdahu la syarika lah, lahul mulku wa lahul hamdu wa huwa 'ala kulli syai'in qadir. Allahumma la mani'a lima a'thaita, wa la mu'thiya lima mana'ta, wa la yanfa'u dzal jaddi minkal jadd",
        translation = "Tiada tuhan selain Allah semata, tiada sekutu bagi-Nya. Milik-Nya kerajaan dan segala puji, dan Dia Maha Kuasa atas segala sesuatu. Ya Allah, tidak ada yang dapat mencegah apa yang Engkau berikan, tidak ada yang dapat memberi apa yang Engkau cegah, dan kekayaan atau kedudukan tidak memberi manfaat kepada pemiliknya di sisi-Mu.",
        source = "HR. Bukhari no. 844, Muslim no. 593"
    )

    /**
     * One of four Supplication values declared internal instead of private, which makes it
     * readable from other files in the same module. Changes to its id or text can therefore reach
     * beyond this object. Within this object it appears once, with countNote "1x", and only in
     * lengkapSyafii.
     */
    internal val ayatKursi = Supplication(
        id = "dz_ayat_kursi",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f \u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0647\u064f\u0648\u064e \u0627\u0644\u0652\u062d\u064e\u064a\u064f\u0651 \u0627\u0644\u0652\u0642\u064e\u064a\u064f\u0651\u0648\u0652\u0645\u064f\u060c \u0644\u064e\u0627 \u062a\u064e\u0623\u0652\u062e\u064f\u0630\u064f\u0647\u064f \u0633\u0650\u0646\u064e\u0629\u064c \u0648\u064e\u0644\u064e\u0627 \u0646\u064e\u0648\u0652\u0645\u064c\u060c \u0644\u064e\u0647\u064f \u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0633\u064e\u0651\u0645\u0670\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0645\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u0650\u060c \u0645\u064e\u0646\u0652 \u0630\u064e\u0627 \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u064a\u064e\u0634\u0652\u0641\u064e\u0639\u064f \u0639\u0650\u0646\u0652\u062f\u064e\u0647\u064f \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0625\u0650\u0630\u0652\u0646\u0650\u0647\u0650\u060c \u064a\u064e\u0639\u0652\u0644\u064e\u0645\u064f \u0645\u064e\u0627 \u0628\u064e\u064a\u0652\u0646\u064e \u0623\u064e\u064a\u0652\u062f\u0650\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0645\u064e\u0627 \u062e\u064e\u0644\u0652\u0641\u064e\u0647\u064f\u0645\u0652\u060c \u0648\u064e\u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u064a\u0652\u0637\u064f\u0648\u0652\u0646\u064e \u0628\u0650\u0634\u064e\u064a\u0652\u0621\u064d \u0645\u0650\u0646\u0652 \u0639\u0650\u0644\u0652\u0645\u0650\u0647\u0650 \u0625\u0650\u0644\u064e\u0651\u0627 \u0628\u0650\u0645\u064e\u0627 \u0634\u064e\u0627\u0621\u064e\u060c \u0648\u064e\u0633\u0650\u0639\u064e \u0643\u064f\u0631\u0652\u0633\u0650\u064a\u064f\u0651\u0647\u064f \u0627\u0644\u0633\u064e\u0651\u0645\u0670\u0648\u064e\u0627\u062a\u0650 \u0648\u064e\u0627\u0644\u0652\u0623\u064e\u0631\u0652\u0636\u064e\u060c \u0648\u064e\u0644\u064e\u0627 \u064a\u064e\u0626\u064f\u0648\u0652\u062f\u064f\u0647\u064f \u062d\u0650\u0641\u0652\u0638\u064f\u0647\u064f\u0645\u064e\u0627\u060c \u0648\u064e\u0647\u064f\u0648\u064e \u0627\u0644\u0652\u0639\u064e\u0644\u0650\u064a\u064f\u0651 \u0627\u0644\u0652\u0639\u064e\u0638\u0650\u064a\u0652\u0645\u064f",
        latin = "Allahu la ilaha illa huwal hayyul qayyum. La ta'khudzuhu sinatun wa la naum. Lahu ma fis samawati wa ma fil ardh. Man dzalladzi yasyfa'u 'indahu illa bi idznih. Ya'lamu ma baina aidihim wa ma khalfahum. Wa la yuhithuna bisyai'im min 'ilmihi illa bima sya'. Wasi'a kursiyyuhus samawati wal ardh. Wa la ya'uduhu hifzhuhuma. Wa huwal 'aliyyul 'azhim",
        translation = "Allah, tidak ada tuhan selain Dia, Yang Maha Hidup lagi terus-menerus mengurus makhluk-Nya. Dia tidak mengantuk dan tidak tidur. Milik-Nya apa yang ada di langit dan di bumi. Tiada yang dapat memberi syafaat di sisi-Nya tanpa izin-Nya. Dia mengetahui apa yang di hadapan dan di belakang mereka, dan mereka tidak mengetahui sesuatu dari ilmu-Nya melainkan apa yang Dia kehendaki. Kursi-Nya meliputi langit dan bumi, dan Dia tidak merasa berat memelihara keduanya, dan Dia Maha Tinggi lagi Maha Agung.",
        source = "QS. Al-Baqarah: 255; HR. An-Nasa'i dalam As-Sunan Al-Kubra no. 9848",
        note = "Barangsiapa membacanya setelah sholat fardhu, tidak ada yang menghalanginya masuk surga selain kematian."
    )

    /**
     * The same instance is referenced by two packages: lengkapSyafii with countNote "1x" and
     * tambahanSubuhMaghrib with "3x". Because the repeat count lives on each DzikirItem and not
     * here, one Supplication can carry a different count in each package. Any edit to this text
     * changes both packages at once.
     */
    internal val ikhlas = Supplication(
        id = "dz_ikhlas",
        arabic = "\u0642\u064f\u0644\u0652 \u0647\u064f\u0648\u064e \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0623\u064e\u062d\u064e\u062f\u064c\u060c \u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f \u0627\u0644\u0635\u064e\u0651\u0645\u064e\u062f\u064f\u060c \u0644\u064e\u0645\u0652 \u064a\u064e\u0644\u0650\u062f\u0652 \u0648\u064e\u0644\u064e\u0645\u0652 \u064a\u064f\u0648\u0652\u0644\u064e\u062f\u0652\u060c \u0648\u064e\u0644\u064e\u0645\u0652 \u064a\u064e\u0643\u064f\u0646\u0652 \u0644\u064e\u0647\u064f \u0643\u064f\u0641\u064f\u0648\u064b\u0627 \u0623\u064e\u062d\u064e\u062f\u064c",
        latin = "Qul huwallahu ahad. Allahush shamad. Lam yalid wa lam yulad. Wa lam yakun lahu kufuwan ahad",
        translation = "Katakanlah, Dialah Allah Yang Maha Esa. Allah tempat bergantung segala sesuatu. Dia tidak beranak dan tidak pula diperanakkan. Dan tidak ada sesuatu pun yang setara dengan Dia.",
        source = "QS. Al-Ikhlas; HR. Abu Dawud no. 1523, Tirmidzi no. 2903"
    )

    /**
     * Shared in the same way as ikhlas: 1x in lengkapSyafii and 3x in tambahanSubuhMaghrib. Its
     * hadith references are identical to those of ikhlas and nas, so a correction to one source
     * string likely applies to all three.
     */
    internal val falaq = Supplication(
        id = "dz_falaq",
        arabic = "\u0642\u064f\u0644\u0652 \u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0631\u064e\u0628\u0650\u0651 \u0627\u0644\u0652\u0641\u064e\u0644\u064e\u0642\u0650\u060c \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u0645\u064e\u0627 \u062e\u064e\u0644\u064e\u0642\u064e\u060c \u0648\u064e\u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u063a\u064e\u0627\u0633\u0650\u0642\u064d \u0625\u0650\u0630\u064e\u0627 \u0648\u064e\u0642\u064e\u0628\u064e\u060c \u0648\u064e\u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u0627\u0644\u0646\u064e\u0651\u0641\u064e\u0651\u0627\u062b\u064e\u0627\u062a\u0650 \u0641\u0650\u064a \u0627\u0644\u0652\u0639\u064f\u0642\u064e\u062f\u0650\u060c \u0648\u064e\u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u062d\u064e\u0627\u0633\u0650\u062f\u064d \u0625\u0650\u0630\u064e\u0627 \u062d\u064e\u0633\u064e\u062f\u064e",
        latin = "Qul a'udzu birabbil falaq. Min syarri ma khalaq. Wa min syarri ghasiqin idza waqab. Wa min syarrin naffatsati fil 'uqad. Wa min syarri hasidin idza hasad",
        translation = "Katakanlah, Aku berlindung kepada Tuhan yang menguasai subuh, dari kejahatan makhluk yang Dia ciptakan, dari kejahatan malam apabila telah gelap gulita, dari kejahatan penyihir yang meniup pada buhul-buhul, dan dari kejahatan orang yang dengki apabila dia dengki.",
        source = "QS. Al-Falaq; HR. Abu Dawud no. 1523, Tirmidzi no. 2903"
    )

    /**
     * Closes the trio of surahs with ikhlas and falaq. It sits directly after falaq in both
     * lengkapSyafii and tambahanSubuhMaghrib, and like the other two it is internal rather than
     * private.
     */
    internal val nas = Supplication(
        id = "dz_nas",
        arabic = "\u0642\u064f\u0644\u0652 \u0623\u064e\u0639\u064f\u0648\u0652\u0630\u064f \u0628\u0650\u0631\u064e\u0628\u0650\u0651 \u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650\u060c \u0645\u064e\u0644\u0650\u0643\u0650 \u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650\u060c \u0625\u0650\u0644\u0670\u0647\u0650 \u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650\u060c \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0650\u0651 \u0627\u0644\u0652\u0648\u064e\u0633\u0652\u0648\u064e\u0627\u0633\u0650 \u0627\u0644\u0652\u062e\u064e\u0646\u064e\u0651\u0627\u0633\u0650\u060c \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u064a\u064f\u0648\u064e\u0633\u0652\u0648\u0650\u0633\u064f \u0641\u0650\u064a\u0652 \u0635\u064f\u062f\u064f\u0648\u0652\u0631\u0650 \u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650\u060c \u0645\u0650\u0646\u064e \u0627\u0644\u0652\u062c\u0650\u0646\u064e\u0651\u0629\u0650 \u0648\u064e\u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650",
        latin = "Qul a'udzu birabbin nas. Malikin nas. Ilahin nas. Min syarril waswasil khannas. Alladzi yuwaswisu fi shudurin nas. Minal jinnati wan nas",
        translation = "Katakanlah, Aku berlindung kepada Tuhan manusia, Raja manusia, sembahan manusia, dari kejahatan bisikan setan yang bersembunyi, yang membisikkan kejahatan ke dalam dada manusia, dari golongan jin dan manusia.",
        source = "QS. An-Nas; HR. Abu Dawud no. 1523, Tirmidzi no. 2903"
    )

    /**
     * First of three counted phrases, each listed with countNote "33x" in both ringkas and
     * lengkapSyafii. Worked count: 33 tasbih + 33 tahmid + 33 takbir = 99, and the single
     * tahlilGenap item that follows brings the round to 100.
     */
    private val tasbih = Supplication(
        id = "dz_tasbih",
        arabic = "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u0651\u0670\u0647\u0650",
        latin = "Subhanallah",
        translation = "Maha Suci Allah.",
        source = "HR. Muslim no. 597"
    )

    /**
     * Second of the 33x trio. In both packages that use it, it is placed between tasbih and
     * takbir, and the three share one source reference.
     */
    private val tahmid = Supplication(
        id = "dz_tahmid",
        arabic = "\u0627\u064e\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u0670\u0647\u0650",
        latin = "Alhamdulillah",
        translation = "Segala puji bagi Allah.",
        source = "HR. Muslim no. 597"
    )

    /**
     * Third of the trio. lengkapSyafii's note allows 34 here instead of 33, giving 33 + 33 + 34 =
     * 100 without the tahlilGenap line. That alternative exists only as text, since countNote here
     * is still "33x".
     */
    private val takbir = Supplication(
        id = "dz_takbir",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f",
        latin = "Allahu akbar",
        translation = "Allah Maha Besar.",
        source = "HR. Muslim no. 597"
    )

    /**
     * Listed right after takbir, with countNote "1x", in both ringkas and lengkapSyafii. Its
     * note's arithmetic depends on the three preceding 33x items: 99 + 1 = 100. Changing any of
     * those counts, for example to the 34 variant, would leave this note inaccurate.
     */
    private val tahlilGenap = Supplication(
        id = "dz_tahlil_genap",
        arabic = "\u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c",
        latin = "La ilaha illallahu wahdahu la syarika lah, lahul mulku wa lahul hamdu wa huwa 'ala kulli syai'in qadir",
        translation = "Tiada tuhan selain Allah semata, tiada sekutu bagi-Nya. Milik-Nya kerajaan dan segala puji, dan Dia Maha Kuasa atas segala sesuatu.",
        source = "HR. Muslim no. 597",
        note = "Menggenapkan 99 menjadi 100; dosa-dosanya diampuni walau sebanyak buih lautan."
    )

    /**
     * Used once, in lengkapSyafii after the counted phrases, with countNote null because the entry
     * gives no repeat number. Its note ties it to the end of every prayer, which fits its place
     * among the closing doas of that package.
     */
    private val aInni = Supplication(
        id = "dz_aInni",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0639\u0650\u0646\u0650\u0651\u064a\u0652 \u0639\u064e\u0644\u064e\u0649 \u0630\u0650\u0643\u0652\u0631\u0650\u0643\u064e \u0648\u064e\u0634\u064f\u0643\u0652\u0631\u0650\u0643\u064e \u0648\u064e\u062d\u064f\u0633\u0652\u0646\u0650 \u0639\u0650\u0628\u064e\u0627\u062f\u064e\u062a\u0650\u0643\u064e",
        latin = "Allahumma a'inni 'ala dzikrika wa syukrika wa husni 'ibadatik",
        translation = "Ya Allah, tolonglah aku untuk senantiasa mengingat-Mu, bersyukur kepada-Mu, dan beribadah dengan baik kepada-Mu.",
        source = "HR. Abu Dawud no. 1522, An-Nasa'i no. 1303",
        note = "Wasiat Rasulullah \ufdfa kepada Mu'adz bin Jabal agar tidak ditinggalkan di akhir setiap sholat."
    )

    /**
     * Second-to-last item of lengkapSyafii, with countNote null; no other package references it.
     * It passes no note or needsVerification argument, so both take the Supplication defaults.
     */
    private val perbaikiAgama = Supplication(
        id = "dz_perbaiki",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u0635\u0652\u0644\u0650\u062d\u0652 \u0644\u0650\u064a\u0652 \u062f\u0650\u064a\u0652\u0646\u0650\u064a\u064e \u0627\u0644\u064e\u0651\u0630\u0650\u064a\u0652 \u0647\u064f\u0648\u064e \u0639\u0650\u0635\u0652\u0645\u064e\u0629\u064f \u0623\u064e\u0645\u0652\u0631\u0650\u064a\u0652\u060c \u0648\u064e\u0623\u064e\u0635\u0652\u0644\u0650\u062d\u0652 \u0644\u0650\u064a\u0652 \u062f\u064f\u0646\u0652\u064a\u064e\u0627\u064a\u064e \u0627\u0644\u064e\u0651\u062a\u0650\u064a\u0652 \u0641\u0650\u064a\u0652\u0647\u064e\u0627 \u0645\u064e\u0639\u064e\u0627\u0634\u0650\u064a\u0652\u060c \u0648\u064e\u0623\u064e\u0635\u0652\u0644\u0650\u062d\u0652 \u0644\u0650\u064a\u0652 \u0622\u062e\u0650\u0631\u064e\u062a\u0650\u064a\u064e \u0627\u0644\u064e\u0651\u062a\u0650\u064a\u0652 \u0641\u0650\u064a\u0652\u0647\u064e\u0627 \u0645\u064e\u0639\u064e\u0627\u062f\u0650\u064a\u0652\u060c \u0648\u064e\u0627\u062c\u0652\u0639\u064e\u0644\u0650 \u0627\u0644\u0652\u062d\u064e\u064a\u064e\u0627\u0629\u064e \u0632\u0650\u064a\u064e\u0627\u062f\u064e\u0629\u064b \u0644\u0650\u064a\u0652 \u0641\u0650\u064a\u0652 \u0643\u064f\u0644\u0650\u0651 \u062e\u064e\u064a\u0652\u0631\u064d\u060c \u0648\u064e\u0627\u062c\u0652\u0639\u064e\u0644\u0650 \u0627\u0644\u0652\u0645\u064e\u0648\u0652\u062a\u064e \u0631\u064e\u0627\u062d\u064e\u0629\u064b \u0644\u0650\u064a\u0652 \u0645\u0650\u0646\u0652 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u0631\u064d\u0651",
        latin = "Allahumma ashlih li dini alladzi huwa 'ishmatu amri, wa ashlih li dunyaya allati fiha ma'asyi, wa ashlih li akhirati allati fiha ma'adi, waj'alil hayata ziyadatan li fi kulli khair, waj'alil mauta rahatan li min kulli syarr",
        translation = "Ya Allah, perbaikilah agamaku yang menjadi penjaga urusanku, perbaikilah duniaku yang menjadi tempat penghidupanku, dan perbaikilah akhiratku yang menjadi tempat kembaliku. Jadikanlah hidup ini tambahan bagiku dalam segala kebaikan, dan jadikanlah kematian sebagai istirahat bagiku dari segala keburukan.",
        source = "HR. Muslim no. 2720"
    )

    /**
     * Final entry of lengkapSyafii. Its single source string cites both a Qur'an verse and a
     * hadith, the same pattern used for ayatKursi and the three surahs.
     */
    private val doaSapuJagat = Supplication(
        id = "dz_sapu_jagat",
        arabic = "\u0631\u064e\u0628\u064e\u0651\u0646\u064e\u0627 \u0622\u062a\u0650\u0646\u064e\u0627 \u0641\u0650\u064a \u0627\u0644\u062f\u064f\u0651\u0646\u0652\u064a\u064e\u0627 \u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064b \u0648\u064e\u0641\u0650\u064a \u0627\u0644\u0652\u0622\u062e\u0650\u0631\u064e\u0629\u0650 \u062d\u064e\u0633\u064e\u0646\u064e\u0629\u064b \u0648\u064e\u0642\u0650\u0646\u064e\u0627 \u0639\u064e\u0630\u064e\u0627\u0628\u064e \u0627\u0644\u0646\u064e\u0651\u0627\u0631\u0650",
        latin = "Rabbana atina fid-dunya hasanah wa fil-akhirati hasanah wa qina 'adzaban-nar",
        translation = "Ya Tuhan kami, berilah kami kebaikan di dunia dan kebaikan di akhirat, dan lindungilah kami dari azab neraka.",
        source = "QS. Al-Baqarah: 201; HR. Bukhari no. 4522"
    )

    /**
     * Used only in tambahanSubuhMaghrib, with countNote "10x". Its Latin field shows the
     * tahlilGenap wording with an added phrase, which is why it is a distinct Supplication rather
     * than tahlilGenap with a different count. The note limits it to after Subuh and Maghrib,
     * matching the package it belongs to.
     */
    private val tahlilSepuluh = Supplication(
        id = "dz_tahlil_sepuluh",
        arabic = "\u0644\u064e\u0627 \u0625\u0650\u0644\u0670\u0647\u064e \u0625\u0650\u0644\u064e\u0651\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064f \u0648\u064e\u062d\u0652\u062f\u064e\u0647\u064f \u0644\u064e\u0627 \u0634\u064e\u0631\u0650\u064a\u0652\u0643\u064e \u0644\u064e\u0647\u064f\u060c \u0644\u064e\u0647\u064f \u0627\u0644\u0652\u0645\u064f\u0644\u0652\u0643\u064f \u0648\u064e\u0644\u064e\u0647\u064f \u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u064a\u064f\u062d\u0652\u064a\u0650\u064a\u0652 \u0648\u064e\u064a\u064f\u0645\u0650\u064a\u0652\u062a\u064f \u0648\u064e\u0647\u064f\u0648\u064e \u0639\u064e\u0644\u064e\u0649 \u0643\u064f\u0644\u0650\u0651 \u0634\u064e\u064a\u0652\u0621\u064d \u0642\u064e\u062f\u0650\u064a\u0652\u0631\u064c",
        latin = "La ilaha illallahu wahdahu la syarika lah, lahul mulku wa lahul hamdu yuhyi wa yumitu wa huwa 'ala kulli syai'in qadir",
        translation = "Tiada tuhan selain Allah semata, tiada sekutu bagi-Nya. Milik-Nya kerajaan dan segala puji, Dia menghidupkan dan mematikan, dan Dia Maha Kuasa atas segala sesuatu.",
        source = "HR. Tirmidzi no. 3474, Ahmad",
        note = "Setelah Subuh dan Maghrib, dibaca sebelum mengubah posisi duduk. Sebagian ulama memperselisihkan kekuatan sanadnya."
    )

    /**
     * Listed in tambahanSubuhMaghrib with countNote "7x". needsVerification is set to true to
     * match its note, which records that some scholars judge the narration weak.
     */
    private val ajirniMinan = Supplication(
        id = "dz_ajirni",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0623\u064e\u062c\u0650\u0631\u0652\u0646\u0650\u064a\u0652 \u0645\u0650\u0646\u064e \u0627\u0644\u0646\u064e\u0651\u0627\u0631\u0650",
        latin = "Allahumma ajirni minan nar",
        translation = "Ya Allah, lindungilah aku dari api neraka.",
        source = "HR. Abu Dawud no. 5079",
        note = "Setelah Subuh dan Maghrib. Riwayatnya dinilai lemah oleh sebagian ulama, namun diamalkan di banyak tempat.",
        needsVerification = true
    )

    /**
     * Last item of tambahanSubuhMaghrib, flagged with needsVerification like ajirniMinan. Its note
     * restricts it to after Subuh, and its item title in that package says the same. So while the
     * package as a whole covers both Subuh and Maghrib, this one entry covers only Subuh.
     */
    private val ilmuNafi = Supplication(
        id = "dz_ilmu_nafi",
        arabic = "\u0627\u064e\u0644\u0644\u0651\u0670\u0647\u064f\u0645\u064e\u0651 \u0625\u0650\u0646\u0650\u0651\u064a\u0652 \u0623\u064e\u0633\u0652\u0623\u064e\u0644\u064f\u0643\u064e \u0639\u0650\u0644\u0652\u0645\u064b\u0627 \u0646\u064e\u0627\u0641\u0650\u0639\u064b\u0627\u060c \u0648\u064e\u0631\u0650\u0632\u0652\u0642\u064b\u0627 \u0637\u064e\u064a\u0650\u0651\u0628\u064b\u0627\u060c \u0648\u064e\u0639\u064e\u0645\u064e\u0644\u064b\u0627 \u0645\u064f\u062a\u064e\u0642\u064e\u0628\u064e\u0651\u0644\u064b\u0627",
        latin = "Allahumma inni as-aluka 'ilman nafi'an, wa rizqan thayyiban, wa 'amalan mutaqabbalan",
        translation = "Ya Allah, aku memohon kepada-Mu ilmu yang bermanfaat, rezeki yang baik, dan amal yang diterima.",
        source = "HR. Ibnu Majah no. 925, Ahmad",
        note = "Dibaca setelah salam sholat Subuh. Sebagian ulama menilai sanadnya lemah, sebagian lain menguatkannya.",
        needsVerification = true
    )

    // --- Packages ---

    private val ringkas = DzikirPackage(
        id = "ringkas",
        label = "Ringkas",
        summary = "Sekitar 3 menit. Cocok saat waktu sempit atau sedang belajar membiasakan.",
        items = listOf(
            DzikirItem(title = "Istighfar", countNote = "3x", supplication = istighfar),
            DzikirItem(title = "Doa keselamatan", countNote = null, supplication = antasSalam),
            DzikirItem(title = "Tasbih", countNote = "33x", supplication = tasbih),
            DzikirItem(title = "Tahmid", countNote = "33x", supplication = tahmid),
            DzikirItem(title = "Takbir", countNote = "33x", supplication = takbir),
            DzikirItem(title = "Tahlil penggenap", countNote = "1x", supplication = tahlilGenap)
        )
    )

    /**
     * The full sequence, second in packages, with 14 items. ringkas above covers the same path in
     * 6 items: it uses antasSalam where this package uses antasSalamSyafii, and drops the surahs
     * and the closing doas. A null countNote marks a doa with no repeat count. countNote is
     * display text such as "33x", not a number, so totals like 100 follow from reading the
     * strings, not from any code here. The id "syafii" differs from the property name, and it is
     * the id string that travels with the package.
     */
    private val lengkapSyafii = DzikirPackage(
        id = "syafii",
        label = "Lengkap (Syafi'i)",
        summary = "Rangkaian lengkap yang lazim diajarkan dalam mazhab Syafi'i di Indonesia. Urutan boleh disesuaikan.",
        items = listOf(
            DzikirItem(title = "Istighfar", countNote = "3x", supplication = istighfar),
            DzikirItem(title = "Doa keselamatan (versi lengkap)", countNote = null, supplication = antasSalamSyafii),
            DzikirItem(title = "Tahlil dan doa pengakuan kuasa Allah", countNote = "1x", supplication = tahlilLaManik),
            DzikirItem(title = "Ayat Kursi", countNote = "1x", supplication = ayatKursi),
            DzikirItem(title = "Surah Al-Ikhlas", countNote = "1x", supplication = ikhlas),
            DzikirItem(title = "Surah Al-Falaq", countNote = "1x", supplication = falaq),
            DzikirItem(title = "Surah An-Nas", countNote = "1x", supplication = nas),
            DzikirItem(title = "Tasbih", countNote = "33x", supplication = tasbih),
            DzikirItem(title = "Tahmid", countNote = "33x", supplication = tahmid),
            DzikirItem(title = "Takbir", countNote = "33x", supplication = takbir),
            DzikirItem(title = "Tahlil penggenap 100", countNote = "1x", supplication = tahlilGenap),
            DzikirItem(title = "Doa memohon pertolongan beribadah", countNote = null, supplication = aInni),
            DzikirItem(title = "Doa kebaikan agama, dunia, dan akhirat", countNote = null, supplication = perbaikiAgama),
            DzikirItem(title = "Doa sapu jagat", countNote = null, supplication = doaSapuJagat)
        ),
        note = "Takbir boleh juga 34x sehingga genap 100 tanpa tahlil penggenap (HR. Muslim no. 596); keduanya sah."
    )

    /**
     * Third and last package, meant as an add-on rather than a standalone sequence. Its summary
     * tells the reader to recite it before or after the series "above", which holds only while it
     * stays after the other two in packages. Three of its six items reuse the internal surah
     * values at 3x, where lengkapSyafii uses them at 1x, and the package note cites the hadith for
     * that tripling. Two of its items, ajirniMinan and ilmuNafi, are flagged needsVerification.
     */
    private val tambahanSubuhMaghrib = DzikirPackage(
        id = "subuh_maghrib",
        label = "Tambahan Subuh & Maghrib",
        summary = "Tambahan khusus setelah sholat Subuh dan Maghrib. Bacalah sebelum atau sesudah rangkaian di atas.",
        items = listOf(
            DzikirItem(title = "Tahlil sepuluh kali", countNote = "10x", supplication = tahlilSepuluh),
            DzikirItem(title = "Surah Al-Ikhlas", countNote = "3x", supplication = ikhlas),
            DzikirItem(title = "Surah Al-Falaq", countNote = "3x", supplication = falaq),
            DzikirItem(title = "Surah An-Nas", countNote = "3x", supplication = nas),
            DzikirItem(title = "Mohon perlindungan dari neraka", countNote = "7x", supplication = ajirniMinan),
            DzikirItem(title = "Doa ilmu, rezeki, dan amal (setelah Subuh)", countNote = "1x", supplication = ilmuNafi)
        ),
        note = "Membaca tiga surah sebanyak tiga kali setelah Subuh dan Maghrib dituntunkan dalam HR. Abu Dawud no. 5082."
    )

    // Harus berada setelah semua doa dan paket di atas agar tidak terisi null.
    init {
        // The list order, ringkas then lengkapSyafii then tambahanSubuhMaghrib, is the order
        // callers receive, and the third package's summary relies on coming last. Any new package
        // must be declared above this block and added to this list. Otherwise it is built but
        // never exposed through packages.
        packages = listOf(ringkas, lengkapSyafii, tambahanSubuhMaghrib)
    }
}
