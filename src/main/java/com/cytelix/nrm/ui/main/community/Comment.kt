package com.cytelix.nrm.ui.main.community

/**
 * Comment Data Object
 *
 */
class Comment(

    val userName: String, val userImage: String, val commentId: String,
    val comment: String, val date: String, val likes: String
)
