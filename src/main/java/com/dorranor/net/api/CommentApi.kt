/*
 * Defines the Retrofit calls for comments: publishing, replying, deleting, liking, reporting, and
 * fetching a comment's detail, its top three and paged lists of comments and replies. The report
 * call suspends; the rest return RxJava Observables that send only when subscribed. Bodies are
 * HashMaps, whose invariant type parameters lead Kotlin to emit no wildcards, so they need no
 * @JvmSuppressWildcards.
 */
package com.dorranor.net.api

import com.dorranor.data.model.Data
import com.dorranor.data.model.PageComments
import com.dorranor.data.model.PageRepliedComments
import com.dorranor.data.model.RepliedComment
import com.dorranor.net.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * addComment and addCommentReply post to the same publish path and differ only in how the reply's
 * data is parsed, as Data or as RepliedComment.
 */
interface CommentApi {
    /**
     * Takes a caller-built RequestBody and, as a suspend call, returns the response directly or
     * throws on an HTTP or network failure.
     */
    @POST("https://gateway.house.example/app/comments/report/report")
    suspend fun commentReport(@Body body: RequestBody): BaseResponse<Any>

    /* * @des 增加评论 */
    @POST("https://gateway.house.example/app/comment/info/publishComments")
    fun addComment(@Body body: HashMap<String, String>): Observable<BaseResponse<Data>>

    /* * @des 删除评论 */
    @POST("https://gateway.house.example/app/comment/info/deleteComments")
    fun deleteComment(@Body body: HashMap<String, String>): Observable<BaseResponse<Any>>

    /* * @des 添加回复 */
    @POST("https://gateway.house.example/app/comment/info/publishComments")
    fun addCommentReply(@Body body: HashMap<String, String>): Observable<BaseResponse<RepliedComment>>

    /* @des 点赞 */
    @POST("https://gateway.house.example/app/comment/like/click")
    fun praiseComment(@Body body: HashMap<String, Any>): Observable<BaseResponse<Any>>

    /* @des 获取评论详情 */
    @POST("https://gateway.house.example/app/comment/info/getDetailById")
    fun getCommentDetail(@Body body: HashMap<String, String>): Observable<BaseResponse<Data>>

    /* @des 获取热门评论top3 */
    @POST("https://gateway.house.example/app/comment/info/getCommentsTopThree")
    fun getCommentTopList(@Body body: HashMap<String, String>): Observable<BaseResponse<List<Data>>>

    /* @des 获取评论列表 */
    @POST("https://gateway.house.example/app/comment/info/getCommentsInfoByPage")
    fun getComments(@Body body: HashMap<String, Any>): Observable<BaseResponse<PageComments>>

    /* @des 获取回复列表 */
    @POST("https://gateway.house.example/app/comment/info/getCommentsInfoReplyByPage")
    fun getRepliedComments(@Body body: HashMap<String, Any>): Observable<BaseResponse<PageRepliedComments>>
}
