/*
 * Draws a circular avatar in which a tinted person icon always fills the circle. When a URL is
 * present, Coil loads the photo on top of the icon, cross-fading it in and cropping it to the same
 * circle. The image loader comes from LocalProfileImageLoader when one is provided, and otherwise
 * from Coil's global loader. clearProfilePhotoCache empties only the global loader, so caches of a
 * loader supplied through the local are left untouched.
 */
package com.example.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** ImageLoader pengganti untuk foto profil; `null` berarti memakai loader global Coil. */
val LocalProfileImageLoader = staticCompositionLocalOf<ImageLoader?> { null }

/**
 * The icon scales with the avatar: at the default 56.dp it is 56 × 0.57 = 31.92dp wide.
 */
@Composable
fun ProfileAvatar(
    photoUrl: String?,
    modifier: Modifier = Modifier,
    size: Dp = 56.dp,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primaryContainer)
            .testTag("profile_avatar"),
        contentAlignment = Alignment.Center,
    ) {
        // Ikon tetap digambar di bawah foto sebagai pengganti selama foto belum ada.
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = null,
            modifier = Modifier.size(size * 0.57f),
            tint = MaterialTheme.colorScheme.primary,
        )
        // With a null URL only the icon is drawn and no request is built.
        if (photoUrl != null) {
            val imageRequest = ImageRequest.Builder(context)
                .data(photoUrl)
                .crossfade(true)
                .build()
            // Because this is a staticCompositionLocalOf, changing the provided loader recomposes
            // the whole subtree under its provider.
            val imageLoader = LocalProfileImageLoader.current
                ?: Coil.imageLoader(context)
            AsyncImage(
                model = imageRequest,
                contentDescription = "Foto profil",
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
                imageLoader = imageLoader,
            )
        }
    }
}

/**
 * Menghapus foto profil dari cache memori dan disk milik ImageLoader global Coil.
 */
fun clearProfilePhotoCache(context: Context) {
    val loader = Coil.imageLoader(context)
    // Both caches are nullable because a loader can be built without them, and the ?. calls skip
    // any cache that is absent. clear() empties every entry in the cache, not only profile photos.
    loader.memoryCache?.clear()
    loader.diskCache?.clear()
}
