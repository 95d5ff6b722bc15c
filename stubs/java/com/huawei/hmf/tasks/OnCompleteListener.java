// Stand-in for the Huawei HMS Push SDK (not served by Maven Central): only the members this app calls.
package com.huawei.hmf.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
