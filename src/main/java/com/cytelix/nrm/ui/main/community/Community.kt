package com.cytelix.nrm.ui.main.community

/**
 * Community  Data Class
 *
 */
class Community(
    val postId: String, val userName: String, val userImage: String,
    val postedOn: String, val message: String, val postImage: String,
    val postVideo: String, val likes: String, val coments: String, val commentCounts: String
)
