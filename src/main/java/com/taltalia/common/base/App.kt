/*
 * Starts the SDK when the application is created. It loads the settings, copies the shadow, LAN
 * search, P2P and AP device values into SDKConfig, then passes the service, app identity, media
 * folders, languages, key and a P2P manager to QvOpenSDK and starts it. AppConfig.load must run
 * first, because every AppConfig read before it throws.
 */
package com.taltalia.common.base

import com.taltalia.eye.publico.common.AppConfig
import com.taltalia.openapi.QvOpenSDK
import com.taltalia.p2p.QvP2PManager
import com.taltalia.publico.common.SDKConfig
import com.taltalia.qvlib.base.QvBaseApp
import java.io.File

/** The application: configures QvOpenSDK from the app's settings (AppConfig) and starts it. */
class App : QvBaseApp() {

    companion object {
        lateinit var instances: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instances = this
        AppConfig.load(this)
        SDKConfig.SUPPORT_DEVICE_SHADOW = AppConfig.get("support.device.shadow").toBoolean()
        SDKConfig.LAN_SEARCH_ADDRESS = AppConfig.get("lan.search.address")
        // One number drives both SDKConfig's V2 switch and the P2P manager built below, and only 2
        // turns the switch on. A missing or non-numeric setting throws.
        val p2pVersion = AppConfig.getInt("p2p.version")
        SDKConfig.setP2PV2(p2pVersion == 2)
        SDKConfig.AP_DEVICE_ADDRESS = AppConfig.get("ap.device.address")
        SDKConfig.AP_DEVICE_PORT = AppConfig.getInt("ap.device.port")
        QvOpenSDK.getInstance()
            .setService(AppConfig.get("service.address"), AppConfig.getInt("service.port"))
            .setAppCustomPrams(AppConfig.get("app.oem.id"), AppConfig.getInt("app.id"))
            .setFilePath(folder("file.img"), folder("file.video"), folder("file.thumbnail"))
            .setSupportLanguages(AppConfig.get("language.support"), AppConfig.get("language.default"))
            .setEncryptKey(AppConfig.get("aes.key").toByteArray(Charsets.UTF_8))
            .setP2PManager(QvP2PManager(p2pVersion))
            .start(this)
    }

    /** The setting's folder, under the app's files folder unless absolute, made if missing. */
    private fun folder(key: String): String {
        // A relative setting such as "img" becomes <filesDir>/img, while an absolute path is kept
        // as it is.
        val path = File(AppConfig.get(key))
        val dir = if (path.isAbsolute) path else File(filesDir, path.path)
        dir.mkdirs()
        return dir.absolutePath
    }
}
