/*
 * Describes one news item, with a title, an image, a resource name and URL, and a link to the
 * story.
 */
package com.dordelio.shaktiapplication

import com.google.gson.annotations.SerializedName

data class News(
    val title: String,
    @SerializedName("image_url") val imageURL: String,
    @SerializedName("resource_name") val resourceName: String,
    @SerializedName("resource_url") val resourceURL: String,
    @SerializedName("news_link") val newsLink: String
)
