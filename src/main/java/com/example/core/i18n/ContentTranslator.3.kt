package com.example.core.i18n

import com.example.data.model.Supplication

/**
 * Stateless lookup table; the English strings are compiled in, so adding or renaming a
 * supplication id means adding a branch here or it silently keeps its untranslated text.
 */
object ContentTranslator {

    /**
     * Returns the supplication in the requested language. For any language other than
     * English the item is returned unchanged; for English a copy is returned with the
     * English translation and note swapped in (falling back to the existing values for
     * unknown ids).
     */
    fun translateSupplication(s: Supplication, lang: String): Supplication {
        // Any language that AppLanguage does not report as English short-circuits here and the
        // original instance is returned, so the stored translation and note are shown as they are
        // for that language.
        if (!AppLanguage.isEnglish(lang)) return s

        // Ids are matched exactly and case-sensitively against s.id; an id that differs only in
        // case or spacing falls through to else and keeps the original translation. Several ids
        // intentionally share the same English text (for example "d1" and "doa_bangun", "d8",
        // "keluar_rumah" and "doa_keluar_rumah"), so editing one wording does not update its
        // duplicates.
        val enTrans = when (s.id) {
            "closing_default" -> "Our Lord, accept this from us. Indeed, You are the All-Hearing, the All-Knowing."
            "cl_bekerja" -> "Our Lord, grant us mercy from Yourself and prepare for us right guidance in our affair."
            "doa_keluar_rumah" -> "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah."
            "doa_penjagaan_lisan" -> "O Allah, guide me to the noblest of character, for none can guide to the noblest of it except You."
            "doa_tidur_pasrah" -> "O Allah, I submit my soul to You, entrust my affairs to You, and lean my back upon You."
            "doa_keluar_wc" -> "I seek Your forgiveness. All praise is for Allah who removed harm from me and granted me health."
            "doa_makan_bersama" -> "All praise is for Allah who sufficed us and quenched our thirst, neither neglected nor unappreciated."
            "cl_keluarga" -> "My Lord, inspire me to be grateful for Your favor which You have bestowed upon me and upon my parents, and to do righteous deeds that please You."
            "dzikir_pagi_benteng" -> "In the name of Allah, with Whose name nothing on earth or in the heavens can cause harm, and He is the All-Hearing, the All-Knowing (3x)."
            "dzikir_petang_lindung" -> "I seek refuge in the perfect words of Allah from the evil of what He has created (3x)."
            "sholawat_perjalanan" -> "O Allah, send blessings upon Muhammad and upon the family of Muhammad."
            "doa_keluarga_sakinah" -> "Our Lord, grant us from among our spouses and offspring comfort to our eyes, and make us an example for the righteous."
            "naik_kendaraan" -> "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return."
            "doa_muhasabah_malam" -> "My Lord, forgive and have mercy, and You are the best of the merciful."
            "doa_kemudahan_urusan" -> "O Allah, there is nothing easy except what You make easy, and You make difficulty easy whenever You will."
            "doa_berpakaian" -> "All praise is for Allah who clothed me with this (garment) and provided it for me without any power or strength from myself."
            "doa_witir_dzikir" -> "Glory be to the Sovereign, the Most Holy, Lord of the angels and the Spirit (Jibril)."
            "sayyidul_istighfar" -> "O Allah, You are my Lord, there is no deity worthy of worship except You. You created me and I am Your servant, and I abide by Your covenant and promise as best I can. I seek refuge in You from the evil of what I have done. I acknowledge Your favor upon me, and I acknowledge my sin, so forgive me, for none forgives sins except You."
            "doa_sebelum_makan" -> "In the name of Allah. O Allah, bless for us what You have provided us and protect us from the punishment of the Fire."
            "doa_sebelum_tidur" -> "In Your name, O Allah, I live and in Your name I die."
            "doa_kendaraan" -> "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return."
            "d1" -> "All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection."
            "d2" -> "O Allah, I seek refuge with You from male and female devils."
            "d3" -> "I seek Your forgiveness."
            "d4" -> "In the name of Allah, the Entirely Merciful, the Especially Merciful."
            "d5" -> "I testify that there is no deity worthy of worship except Allah alone without partner, and I testify that Muhammad is His servant and messenger. O Allah, make me among those who repent and purify themselves."
            "d6" -> "All praise is for Allah who clothed me with this (garment) and provided it for me without any power or strength from myself."
            "d7" -> "O Allah, just as You have made my outward form beautiful, make my character beautiful as well."
            "d8" -> "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah."
            "d9" -> "In the name of Allah we enter, and in the name of Allah we leave, and upon our Lord we rely."
            "d10" -> "Glory to Him who has subjected this to us, as we could never have accomplished it by ourselves, and indeed to our Lord we shall surely return."
            "d11" -> "O Allah, open for me the gates of Your mercy."
            "d12" -> "O Allah, I ask You from Your bounty."
            "d13" -> "In the name of Allah."
            "d14" -> "In the name of Allah at its beginning and at its end."
            "d15" -> "All praise is for Allah who fed us and gave us drink, and made us Muslims."
            "d16" -> "We have entered the morning and at this very time all sovereignty belongs to Allah. All praise is for Allah; there is no deity except Allah alone without partner."
            "d17" -> "In the name of Allah, with Whose name nothing on earth or in the heavens can cause harm, and He is the All-Hearing, the All-Knowing (3x)."
            "d18" -> "I am pleased with Allah as my Lord, with Islam as my religion, and with Muhammad (ﷺ) as my Prophet (3x)."
            "d19" -> "We have entered the evening and at this very time all sovereignty belongs to Allah, and all praise is for Allah."
            "d20" -> "I seek refuge in the perfect words of Allah from the evil of what He has created (3x)."
            "d21" -> "I seek forgiveness from Allah (3x). O Allah, You are Peace and from You comes peace; blessed are You, O Possessor of Majesty and Honor."
            "d22" -> "Glory be to Allah (33x), All praise is for Allah (33x), Allah is the Greatest (33x)."
            "d23" -> "O Allah, help me to remember You, give thanks to You, and worship You in the best manner."
            "d24" -> "O Allah, You are my Lord, there is no deity worthy of worship except You. You created me and I am Your servant, and I abide by Your covenant and promise as best I can. I seek refuge in You from the evil of what I have done. I acknowledge Your favor upon me, and I acknowledge my sin, so forgive me, for none forgives sins except You."
            "d25" -> "I seek forgiveness from Allah the Almighty, besides Whom there is no deity, the Ever-Living, the Sustainer of all existence, and I repent to Him."
            "d26" -> "Salawat Ibrahimiyyah: O Allah, send blessings and grace upon Prophet Muhammad and his family, just as You sent blessings and grace upon Prophet Ibrahim and his family among all the worlds. Indeed, You are Praiseworthy and Majestic."
            "d27" -> "O Allah, send blessings and peace upon our Prophet Muhammad (10x)."
            "d28" -> "O Allah, make it a beneficial downpour."
            "d29" -> "We have been given rain by the grace and mercy of Allah."
            "d30" -> "There is no deity except You; exalted are You. Indeed, I have been of the wrongdoers."
            "d31" -> "O Allah, Lord of mankind, remove the affliction and heal, for You are the Healer; there is no healing except Your healing, a healing that leaves no illness behind."
            "d32" -> "Sufficient for us is Allah, and He is the best Disposer of affairs."
            "d33" -> "In Your name, O Allah, I live and in Your name I die."
            "d34" -> "O Allah, protect me from Your punishment on the Day You resurrect Your servants (3x)."
            "d35" -> "Our Lord, grant us good in this world and good in the Hereafter, and protect us from the torment of the Fire."
            "d36" -> "O Turner of the hearts, keep my heart firm upon Your religion."
            "d37" -> "O Allah, I ask You for guidance, piety, chastity, and contentment."
            "d38" -> "Glory be to You, O Allah, and with Your praise; I testify that there is no deity except You. I seek Your forgiveness and repent to You."
            "d39" -> "My Lord, increase me in knowledge and grant me understanding."
            "d40" -> "O Allah, bless us in Rajab and Sha'ban, and allow us to reach Ramadan."
            "cl_sarapan" -> "All praise is for Allah who fed us and gave us drink, and made us Muslims."
            "doa_masuk_rumah" -> "In the name of Allah we enter, and in the name of Allah we leave, and upon our Lord we rely."
            "doa_dhuha_istighfar" -> "O Allah, forgive me and accept my repentance; indeed You are the Accepting of Repentance, the Most Merciful (recited up to 100x)."
            "kafaratul_majelis" -> "Glory be to You, O Allah, and with Your praise; I testify that there is no deity except You. I seek Your forgiveness and repent to You."
            "cl_subuh" -> "O Allah, I ask You for beneficial knowledge, wholesome provision, and accepted deeds."
            "cl_tidur" -> "In Your name, my Lord, I lay down my side, and by Your grace I raise it. If You withhold my soul, have mercy upon it, and if You release it, guard it as You guard Your righteous servants."
            "doa_afiyah_badan" -> "O Allah, grant health to my body."
            "doa_masuk_wc" -> "O Allah, I seek refuge with You from male and female devils."
            "doa_setelah_adzan" -> "O Allah, Lord of this perfect call and established prayer, grant Muhammad the intercession and favor, and raise him to the praised station You promised him."
            "doa_makan_siang_syukur" -> "All praise is for Allah—abundant, pure, and blessed praise."
            "doa_setelah_wudhu" -> "I testify that there is no deity worthy of worship except Allah alone without partner, and I testify that Muhammad is His servant and messenger. O Allah, make me among those who repent and purify themselves."
            "doa_ashar_istighfar" -> "There is no deity worthy of worship except Allah alone without partner; to Him belongs the dominion and all praise, and He is over all things competent."
            "doa_sesudah_makan" -> "All praise is for Allah who fed us and gave us drink, and made us Muslims."
            "doa_maghrib_senja" -> "O Allah, this is the approaching of Your night, the departing of Your day, and the voices of Your callers—so forgive me."
            "dzikir_setelah_sholat" -> "I seek forgiveness from Allah (3x). O Allah, You are Peace and from You comes peace; blessed are You, O Possessor of Majesty and Honor."
            "keluar_rumah" -> "In the name of Allah, I place my trust in Allah; there is no power and no strength except with Allah."
            "doa_isya_penjagaan" -> "O Allah, I ask You for pardon and well-being in this world and the Hereafter."
            "doa_bangun" -> "All praise is for Allah who gave us life after having taken it from us, and unto Him is the resurrection."
            "cl_berangkat" -> "O Allah, we ask You on this journey of ours for righteousness, piety, and deeds that please You."
            "cl_bangun" -> "All praise is for Allah who granted health to my body, returned my soul to me, and permitted me to remember Him."
            "cl_dzuhur" -> "O Allah, help me to remember You, give thanks to You, and worship You in the best manner."
            "cl_tahajjud" -> "O Allah, I ask You for mercy from Your presence by which You guide my heart and bring together my affairs."
            "doa_tahajjud_inti" -> "O Allah, to You belongs all praise; You are the light of the heavens and the earth and all therein. To You belongs all praise; You are the Sustainer of the heavens and the earth and all therein."
            else -> s.translation
        }

        // Only the numbered "d" ids carry English notes; every other id, including those given an
        // English translation above, keeps whatever note it already had, so a caller can receive
        // an English translation next to a note in another language.
        val enNote = when (s.id) {
            "d1" -> "Supplication upon first waking up"
            "d2" -> "Recited when stepping into the restroom with the left foot"
            "d3" -> "Recited when stepping out of the restroom with the right foot"
            "d4" -> "Recited before starting ablution (wudhu)"
            "d5" -> "Recited facing the Qibla after completing ablution"
            "d6" -> "Supplication when putting on new or everyday clothes"
            "d7" -> "Supplication when looking into the mirror"
            "d8" -> "Supplication when leaving home"
            "d9" -> "Supplication when entering home, accompanied by salam"
            "d10" -> "Supplication when boarding a vehicle"
            "d11" -> "Supplication when entering the mosque with the right foot"
            "d12" -> "Supplication when leaving the mosque with the left foot"
            "d13" -> "Supplication before eating"
            "d14" -> "Recited if you forgot to say Bismillah at the start of a meal"
            "d15" -> "Supplication after eating"
            "d16" -> "Morning dhikr to open the day"
            "d17" -> "Morning and evening shield of protection (recited 3 times)"
            "d18" -> "Whoever recites this 3 times in the morning is assured of Allah's pleasure"
            "d19" -> "Opening remembrance at twilight"
            "d20" -> "Protection from venom and nighttime harm"
            "d21" -> "Recited immediately after concluding obligatory prayer"
            "d22" -> "Completed with 'La ilaha illallah wahdahu la syarika lah' as the 100th to forgive sins even if like ocean foam"
            "d23" -> "The Prophet's (ﷺ) counsel to Mu'adh ibn Jabal at the end of every prayer"
            "d24" -> "Whoever recites it with conviction in the morning or evening and passes away enters Paradise"
            "d25" -> "Sins are forgiven even if one had fled from battle"
            "d26" -> "The most complete salawat recited in the final tashahhud"
            "d27" -> "Whoever sends blessings 10x in the morning and 10x in the evening attains the Prophet's intercession"
            "d28" -> "Supplication when rain falls"
            "d29" -> "Supplication after the rain stops"
            "d30" -> "Prophet Yunus's supplication in times of distress (HR. Tirmidzi no. 3505)"
            "d31" -> "Supplication when visiting the sick or when feeling unwell"
            "d32" -> "Recited when facing fear or heavy trials"
            "d33" -> "Supplication before sleeping"
            "d34" -> "Recited while placing the right hand under the cheek when lying down"
            "d35" -> "The most frequent supplication of the Messenger of Allah (ﷺ)"
            "d36" -> "Supplication asking for steadfastness in faith"
            "d37" -> "Supplication asking for the 4 pillars of true happiness"
            "d38" -> "Closing of every gathering, meeting, or study circle to expiate idle talk"
            "d39" -> "Recited before studying or reading"
            "d40" -> "Supplication of longing to welcome the blessed month of Ramadan"
            else -> s.note
        }

        return s.copy(translation = enTrans, note = enNote)
    }

}
