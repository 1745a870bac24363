/*
 * Robolectric tests of the bootstrap path against the local test backend. They cover the settings
 * store alias, the init call that sets remote switches and stores the device id, and a failed
 * login envelope turning into a failed Result.
 */
package com.galtario.freedom

import app.common.MmkvHolder
import app.config.RemoteConfig
import app.device.DeviceEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

@RunWith(RobolectricTestRunner::class)
class CoreTest {

    @Before
    fun startBackend() {
        // Each test needs the backend running before anything calls it.
        Backend.start()
    }

    @Test
    fun storeWrittenUnderOneNameIsReadUnderAnother() {
        // FreedomBootstrap writes through app.common's `settings`; DeviceEnvironment reads through `mmkv`
        MmkvHolder.settings?.encode("freedom_user_token", "token-1")
        assertEquals("token-1", DeviceEnvironment.getUserToken())
    }

    @Test
    fun initAppliesRemoteSwitchesAndStoresServerDeviceId() {
        // Starts from empty switch and value maps, so the true tool_box checked below can only
        // come from runInit.
        RemoteConfig.apply(emptyMap(), emptyMap())

        val result = runBlocking { FreedomBootstrap.runInit() }

        assertTrue(result.isSuccess)
        assertTrue(RemoteConfig.getBoolean("tool_box", false))
        val deviceId = DeviceEnvironment.getDeviceId()
        assertTrue(deviceId.isNotBlank())
        // The device id read back must equal the one persisted under freedom_device_id.
        assertEquals(deviceId, MmkvHolder.mmkv?.decodeString("freedom_device_id", ""))
    }

    @Test
    fun failedEnvelopeIsFailedResultWithServerMessage() {
        val result = runBlocking { FreedomBootstrap.login("nobody", "wrong-password") }

        assertFalse(result.isSuccess)
        // The Result's exception carries the server's own message text.
        assertEquals("账号或密码错误", result.exceptionOrNull()?.message)
    }
}
