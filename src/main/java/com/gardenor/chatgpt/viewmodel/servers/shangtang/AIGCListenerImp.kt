/*
 * Declares the callbacks an implementer receives for each remote operation, mostly as a success
 * and failure pair per operation. Several success callbacks deliver result beans, while some
 * failures pass a nullable string named json or an integer code instead of a bean. onError and
 * onHeartbeat stand alone, with no paired counterpart.
 */
package com.gardenor.chatgpt.viewmodel.servers.shangtang

import com.gardenor.chatgpt.data.PlayBean
import com.gardenor.chatgpt.data.aigc.AIGCCreateBean
import com.gardenor.chatgpt.data.aigc.AIGCLoginBean
import com.gardenor.chatgpt.data.aigc.AIGCRefreshToken
import com.gardenor.chatgpt.data.aigc.AIGCRunningBean

/**
 * Describe: 接口回调
 */
interface AIGCListenerImp {
       //登录结果回调
       fun onLoginSuccess(aigcLoginBean: AIGCLoginBean)
       fun onLoginFailure()

       //刷新token结果回调
       fun onRefreshSuccess(aigcRefreshBean: AIGCRefreshToken)
       fun onRefreshFailure()

       //运行中列表回调
       fun onRunListSuccess(runList: List<AIGCRunningBean>)
       fun onRunListFailure()

       //关闭回调
       fun onCloseSuccess()
       fun onCloseFailure()

       //创建
       fun onCreateSuccess(aigcCreateBean: AIGCCreateBean)
       fun onCreateFailure(json: String?)

       //初始化（开启）
       fun onStartSuccess()
       fun onStartFailure(json: String?)

       //驱动虚拟人
    fun onCommandSuccess(playBean: PlayBean?)
    /**
     * Failure hands back a non-null PlayBean, unlike the nullable one on success.
     */
    fun onCommandFailure(code:Int,bean: PlayBean,json: String?)

    //驱动虚拟人 结束回调
    fun onCommandEndSuccess()
    fun onCommandEndFailure()

    //停止驱动虚拟人
    fun onCommandCancelSuccess()
    /**
     * Cancel failure reports only an integer code.
     */
    fun onCommandCancelFailure(code: Int)

    //失败回调
       fun onError(errorMsg: String)

    //数字人的心跳检测
    fun onHeartbeat()
}
