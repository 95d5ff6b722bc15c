/*
 * Keeps a process-wide pool of at most ten pre-started players keyed by ShortVideo and shared by
 * every ShortVideoView. updateManager compares a view's list with the beans that already own
 * players, stops the players of beans that dropped out and pre-starts players for new ones.
 * getPlayer hands out a prepared player and records each view's resumed video, which keeps that
 * video from being expired by other views. releasePlayer stops a view's players when the view goes
 * away.
 */
package com.dorranor.txvideo.shortvideo

import android.content.Context
import android.util.Log
import com.dorranor.data.model.ShortVideo

class PlayerManager(val context: Context) {


    companion object {
        private var mInstance: PlayerManager? = null

        /**
         * Creates the single instance lazily with double-checked locking; the context from the
         * first call is kept and contexts passed later are ignored.
         */
        fun getInstance(context: Context): PlayerManager {
            if (mInstance == null) {
                synchronized(PlayerManager::class.java) {
                    if (mInstance == null) {
                        mInstance = PlayerManager(context)
                    }
                }
            }
            return mInstance!!
        }
    }

    //播放器最大数量
    private val sMaxPlayerSize = 10

    //当前页已播视频队列
    private var mUrlPlayerMap = HashMap<ShortVideo, TXVodPlayerWrapper>()

    private var mLastPlayedVideoBean: ShortVideo? = null

    // activity和视频队列映射
    private val playerToBeansMap: HashMap<ShortVideoView, MutableSet<ShortVideo>> = HashMap()

    // 获取最近播放视频
    private val cachedResumedVideoMap: HashMap<ShortVideoView, ShortVideo> = HashMap()

    /**
     * 更新视频队列
     * 通过移除旧videoId数据更新videoQueue，并在视频队列中存入新的数据，随后进行遍历，生成预播放的player
     * */
    fun updateManager(videos: List<ShortVideo>, shortVideoView: ShortVideoView) {
        // An empty list returns at once, leaving every existing player running.
        if (videos.isEmpty()) {
            return
        }
        // A list longer than sMaxPlayerSize (10) throws before any player is touched.
        if (videos.size > sMaxPlayerSize) {
            throw IllegalArgumentException("shortVideoBeanList is larger than sMaxPlayerSize")
        }
        //已播放的
        val lastBeanList: List<ShortVideo> = playedShortVideoBean()
        //过期的(当前播放的视频-下一个视频)
        val exprList: MutableList<ShortVideo> =
            findDiffBeanList(videos, lastBeanList, shortVideoView)
        //待播放的(下一个视频-当前播放的视频)
        val newBeanList: List<ShortVideo> =
            findDiffBeanList(lastBeanList, videos, shortVideoView);
        Log.d("ShortVideoDemo:TXVodPlayerWrapper", "updateManager: lastBeanList -- ${lastBeanList.size}")
        Log.d("ShortVideoDemo:TXVodPlayerWrapper", "updateManager: exprList -- ${exprList.size}")
        Log.d("ShortVideoDemo:TXVodPlayerWrapper", "updateManager: newListSize -- ${newBeanList.size}")
        if (!newBeanList.isEmpty()) {
            var playerShortVideoBeans = playerToBeansMap[shortVideoView]
            if (playerShortVideoBeans == null) {
                playerShortVideoBeans = HashSet()
                playerToBeansMap[shortVideoView] = playerShortVideoBeans
            }
            // Example: players held for A, B and C with videos [B, C, D] give exprList [A] and
            // newBeanList [D]; A's player is stopped with stopForPlaying and a fresh wrapper
            // pre-starts D.
            val newListSize = newBeanList.size
            for (index in 0 until newListSize) {
                //直接复用过期的播放器
                if (!exprList.isEmpty()) {
                    // Each new bean retires at most one expired bean, taken in list order. The old
                    // wrapper is stopped and dropped, not handed to the new bean.
                    val expireBean = exprList.removeAt(0)
                    val playerWrapper = mUrlPlayerMap.remove(expireBean)
                    playerWrapper?.stopForPlaying()
                }
                // 预播放新的player
                val playerWrapper = TXVodPlayerWrapper(context)
                val shortVideoBeanToBePlayer = newBeanList[index]
                playerWrapper.preStartPlay(shortVideoBeanToBePlayer)
                shortVideoBeanToBePlayer?.let {
                    mUrlPlayerMap[it] = playerWrapper
                    playerShortVideoBeans.add(shortVideoBeanToBePlayer)
                }
            }
        }
        //如果expireBean还有则进行移除
        if (!exprList.isEmpty()) {
            // Expired beans left over because there were fewer new beans than expired ones are
            // stopped here with stopPlay.
            val expireBeanSize = exprList.size
            for (expireIndex in 0 until expireBeanSize) {
                if (exprList[expireIndex] != null) {
                    val mTXPlayerWrapper = mUrlPlayerMap[exprList[expireIndex]]
                    if (mTXPlayerWrapper != null) {
                        mUrlPlayerMap.remove(exprList[expireIndex])
                        mTXPlayerWrapper.stopPlay()
                    }
                }
            }
        }
        // The last bean handed out by getPlayer is pre-started again if it is still in the list.
        val lastPlayedVideoBean = mLastPlayedVideoBean
        if (lastPlayedVideoBean != null && videos.contains(lastPlayedVideoBean)) {
            mUrlPlayerMap[lastPlayedVideoBean]?.preStartPlay(lastPlayedVideoBean)
        }
    }

    fun getPlayer(shortVideoView: ShortVideoView, bean: ShortVideo?): TXVodPlayerWrapper? {
        // Recording the bean as this view's resumed video makes findDiffBeanList skip it when
        // other views update.
        if (bean != null) {
            mLastPlayedVideoBean = bean
            cachedResumedVideoMap[shortVideoView] = bean
        }
        return bean?.let { mUrlPlayerMap[bean] }
    }

    /**
     * 返回videoList2中不在videoList里的视频
     * 已被其他页面缓存为最近播放的视频除外
     * */
    private fun findDiffBeanList(
        videoList: List<ShortVideo>,
        videoList2: List<ShortVideo>,
        shortVideoView: ShortVideoView
    ): MutableList<ShortVideo> {
        val result: MutableList<ShortVideo> = ArrayList()
        val size = videoList2.size
        for (index in 0 until size) {
            val bean = videoList2[index]
            // A bean is kept when videoList lacks it and either no view has it cached as resumed
            // or the view caching it is this one.
            if (!videoList.contains(bean) && (!cachedResumedVideoMap.containsValue(bean) || cachedResumedVideoMap[shortVideoView] == bean)) {
                result.add(bean)
            }
        }
        return result
    }

    /**
     * 释放播放器并移除
     * */
    fun releasePlayer(shortVideoView: ShortVideoView) {
        //移除当前页面上的视频
        val playerBeanList = playerToBeansMap[shortVideoView]
        // Only beans added through this view's updateManager calls are stopped, so players
        // belonging to other views keep running.
        if (playerBeanList != null) {
            playerBeanList.forEach {
                mUrlPlayerMap[it]?.stopPlay()
                mUrlPlayerMap.remove(it)
            }
        }

        // The compare is by identity: the global last-played bean is cleared only when it is the
        // one this view resumed.
        if (cachedResumedVideoMap[shortVideoView] === mLastPlayedVideoBean) {
            mLastPlayedVideoBean = null
        }
        playerToBeansMap.remove(shortVideoView)
        cachedResumedVideoMap.remove(shortVideoView)
    }

    /**
     * 是否静音
     * */
    fun setMute(isMute: Boolean) {
        for (playerWrapper: TXVodPlayerWrapper in mUrlPlayerMap.values) {
            playerWrapper.setMute(isMute)
        }
    }

    /**
     * Copies the keys into a new list, so the snapshot does not change while updateManager edits
     * mUrlPlayerMap.
     */
    private fun playedShortVideoBean(): List<ShortVideo> {
        val list: MutableList<ShortVideo> = ArrayList()
        for (s in mUrlPlayerMap.keys) {
            list.add(s)
        }
        return list
    }
}
