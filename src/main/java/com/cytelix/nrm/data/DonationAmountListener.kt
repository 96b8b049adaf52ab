/*
 * The adapter calls this with the tapped donation amount.
 */
package com.cytelix.nrm.data

interface DonationAmountListener {

    fun onAmountSelected(amount: DonationAmount)
}
