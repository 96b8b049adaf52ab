/*
 * Holds a news id and a message, writable only inside this class.
 */
package com.cytelix.nrm.data

class NotificationDataOneSignal {

    var news_id: Int?=null
        private set
    var notification: NotificationMessage?=null
        private set
}
