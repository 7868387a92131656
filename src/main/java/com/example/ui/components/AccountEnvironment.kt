package com.example.ui.components

import com.example.data.account.AccountConfig
import com.example.data.account.AccountManager

/** Konfigurasi + manajer akun untuk masuk dengan Google; keduanya null bila tidak dikonfigurasi. */
data class AccountEnvironment(val config: AccountConfig?, val manager: AccountManager?)
