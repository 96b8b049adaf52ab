/*
 * Callback that ContactMenuAdapter invokes with the entry whose row was tapped.
 */
package com.cytelix.nrm.ui.main.contact

 interface ContactMenuClickListener {
     fun onContactMenuClicked(menu: ContactMenu)
 }
