/*
 * Pairs each remote status with the string value that represents it.
 */
package com.jalvenia.apps.data.model.user

enum class RemoteStatus(val value: String) {
    Unregistered("unregister"), Partial("partial"), Registered("registered")
}
