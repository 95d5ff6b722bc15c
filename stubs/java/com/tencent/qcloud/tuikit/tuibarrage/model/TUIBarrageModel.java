// Stand-in for Tencent TUIBarrage (not served by Maven Central): only the members this app calls.
package com.tencent.qcloud.tuikit.tuibarrage.model;

import java.util.HashMap;
import java.util.Map;

public class TUIBarrageModel {
    public String message;
    public int type;
    public String goodsId;
    public String nickName;
    public String userId;
    public int count;
    public Map<String, Object> extInfo = new HashMap<>();
}
