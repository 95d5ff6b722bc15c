package com.dorranor.txvideo.publish

/**
 * 发布视频实例的状态
 */
enum class PublishState {
    /**
     * 待处理
     */
    WAITING,

    /**
     * 处理中
     */
    ON_PROCESS
}
