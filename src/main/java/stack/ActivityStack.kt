/*
 * Stored in a copy-on-write list, so iterating it never throws ConcurrentModificationException
 * while entries are added or removed.
 */
package stack

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Activities created through BaseKitActivity, in creation order, until each is destroyed.
 */
object ActivityStack {
    val activities: MutableList<Activity> = CopyOnWriteArrayList()
}
