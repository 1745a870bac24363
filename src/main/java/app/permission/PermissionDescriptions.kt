/*
 * Maps permission names and permission group names to title string resource IDs, and each title ID
 * to its description ID. The init block fills both maps once, when the object is first used.
 * findStringResId looks a permission's title up by name and then by group, so callers can pass the
 * returned title ID to permissionToDescription.
 */
package app.permission

import android.content.Context
import com.hjq.permissions.permission.base.IPermission
import java.util.HashMap

internal object PermissionDescriptions {

    /**
     * Keys mix single permission names with group names; values are string resource IDs.
     */
    val permissionToTitle = HashMap<String, Int>()

    /**
     * Keyed by title ID rather than permission name, so a description lookup needs the title
     * first.
     */
    val permissionToDescription = HashMap<Int, Int>()

    /**
     * Each block registers one title under a key and links that title to its description.
     */
    init {
        val storage = com.galtario.perm.R.string.common_permission_storage
        permissionToTitle["storage_group"] = storage
        permissionToDescription[storage] = com.galtario.perm.R.string.common_permission_storage_description

        val image = com.galtario.perm.R.string.common_permission_image_and_video
        permissionToTitle["image_and_video_media_group"] = image
        permissionToDescription[image] = com.galtario.perm.R.string.common_permission_image_and_video_description

        val audio = com.galtario.perm.R.string.common_permission_music_and_audio
        permissionToTitle["android.permission.READ_MEDIA_AUDIO"] = audio
        permissionToDescription[audio] = com.galtario.perm.R.string.common_permission_music_and_audio_description

        val camera = com.galtario.perm.R.string.common_permission_camera
        permissionToTitle["android.permission.CAMERA"] = camera
        permissionToDescription[camera] = com.galtario.perm.R.string.common_permission_camera_description

        val microphone = com.galtario.perm.R.string.common_permission_microphone
        permissionToTitle["android.permission.RECORD_AUDIO"] = microphone
        permissionToDescription[microphone] = com.galtario.perm.R.string.common_permission_microphone_description

        val location = com.galtario.perm.R.string.common_permission_location
        permissionToTitle["location_group"] = location
        permissionToDescription[location] = com.galtario.perm.R.string.common_permission_location_description

        val notifications = com.galtario.perm.R.string.common_permission_post_notifications
        permissionToTitle["android.permission.POST_NOTIFICATIONS"] = notifications
        permissionToDescription[notifications] = com.galtario.perm.R.string.common_permission_post_notifications_description

        val allowNotifications = com.galtario.perm.R.string.common_permission_allow_notifications
        permissionToTitle["android.permission.NOTIFICATION_SERVICE"] = allowNotifications
        permissionToDescription[allowNotifications] = com.galtario.perm.R.string.common_permission_allow_notifications_description

        val systemAlert = com.galtario.perm.R.string.common_permission_system_alert_window
        permissionToTitle["android.permission.SYSTEM_ALERT_WINDOW"] = systemAlert
        permissionToDescription[systemAlert] = com.galtario.perm.R.string.common_permission_system_alert_window_description
    }

    fun findStringResId(context: Context, permission: IPermission): Int? {
        val permissionName = permission.permissionName
        val permissionGroup = permission.permissionGroup
        // A positive name match wins. Otherwise the group is tried, so a permission whose name has
        // no entry but whose group is "location_group" gets the location title.
        val title = permissionToTitle[permissionName]
        if (title != null && title > 0) return title
        val groupTitle = permissionToTitle[permissionGroup]
        if (groupTitle != null && groupTitle > 0) return groupTitle
        // Reached only when neither lookup gave a positive ID, so this is null unless the name
        // maps to a non-positive value.
        return title
    }
}
