/*
 * Downloads launch-screen images on the IO dispatcher and records where they were saved in
 * KvStore. downloadAdImage fetches the banner image through LaunchRepo and writes it with
 * FileSaver into an "Ad" folder under the cache directory. On success it stores the saved path
 * together with the banner's title, link, type and secondTtype. A failed fetch, a failed save or a
 * missing banner calls clearAdCache to drop those same five keys. downloadStartImage does the same
 * for the start image, under the "startImg" key and folder.
 */
package agent.policy.util

import android.content.Context
import app.launch.LaunchRepo
import app.util.KvStore
import cn.albeza.agent_home.bean.LaunchBean
import app.log.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdDataHelper {
    /**
     * Removes exactly the five keys that the banner onSuccess callback writes, so no stale title
     * or link is kept after a failed download.
     */
    fun clearAdCache() {
        val instance = KvStore.instance
        instance.remove("advert_path")
        instance.remove("advert_title")
        instance.remove("link_value")
        instance.remove("type_value")
        instance.remove("secondTtype_value")
    }

    suspend fun downloadAdImage(data: LaunchBean.Data, context: Context) {
        val startImg = data.startImg
        // The banner download runs only when startImg is non-null and non-empty; otherwise nothing
        // is fetched and any saved banner keys are left as they are.
        if (startImg != null && startImg.isNotEmpty()) {
            val savePath = getCachePath(context) + File.separator + "Ad"
            withContext(Dispatchers.IO) {
                val banner = data?.banner
                if (banner != null) {
                    val img = banner.img
                    if (img != null) {
                        val image = LaunchRepo().getImage(img)
                        if (image.isSuccess) {
                            FileSaver.save(image.getOrThrow().body!!.byteStream(), savePath, "banner", object : FileSaver.Callback<String> {
                                override fun onSuccess(file: File?, path: String?) {
                                    val instance = KvStore.instance
                                    instance.putValue("advert_path", path)
                                    instance.putValue("advert_title", data?.banner?.title)
                                    instance.putValue("link_value", data?.banner?.link)
                                    instance.putValue("type_value", data?.banner?.type)
                                    instance.putValue("secondTtype_value", data?.banner?.secondTtype)
                                    LogUtils.log("广告>>>>保存广告成功")
                                }

                                override fun onFailure(msg: String?) {
                                    clearAdCache()
                                    LogUtils.log("广告>>>>保存广告图失败,删除记录")
                                }

                            })
                        }
                        // A Result is either a success or a failure, so only one of these two
                        // branches runs for each fetch.
                        if (image.isFailure) {
                            clearAdCache()
                            LogUtils.log("广告>>>>保存广告图失败,删除记录")
                        }
                    }
                }

                // A payload without a banner also clears the saved banner record, so the previous
                // ad is removed.
                if (data?.banner == null) {
                    clearAdCache()
                    LogUtils.log("广告>>>>保存广告图失败,删除记录")
                }
            }
        } else {
            LogUtils.log("startImg--->=null  广告图不下载")
        }
    }

    suspend fun downloadStartImage(data: LaunchBean.Data, context: Context) {
        val startImg = data.startImg
        if (startImg != null && startImg.isNotEmpty()) {
            LogUtils.log("startImg--->= 下载图片 $startImg")
            val savePath = getCachePath(context) + File.separator + "startImg"
            withContext(Dispatchers.IO) {
                val imgUrl = data?.startImg ?: return@withContext
                val image = LaunchRepo().getImage(imgUrl)
                if (image.isSuccess) {
                    FileSaver.save(
                        image.getOrThrow().body!!.byteStream(),
                        savePath,
                        "startImg",
                        object : FileSaver.Callback<String> {
                            override fun onSuccess(file: File?, path: String?) {
                                LogUtils.log("广告>>>>保存启动图成功")
                                KvStore.instance.putValue("startImg", path)
                            }

                            override fun onFailure(msg: String?) {
                                LogUtils.log("广告>>>>保存启动失败")
                                KvStore.instance.remove("startImg")
                            }

                        })
                }
                // A failed fetch removes the stored start image path, as the FileSaver failure
                // callback does, so the previous path is not left behind.
                if (image.isFailure) {
                    LogUtils.log("广告>>>>保存启动失败")
                    KvStore.instance.remove("startImg")
                }

            }
        } else {
            LogUtils.log("startImg--->=null  广告图不下载")
        }
    }

    /**
     * Both download methods build their target folders under this directory.
     */
    fun getCachePath(context: Context): String {
        return CacheDirUtils.getCacheDir(context)
    }
}
