/*
 * Holds an agent's customer summary, with a mutable focus flag.
 */
package com.dorranor.data.model

data class AgentCustomerInfo(val nickName: String, val avatar:String,
                             val customerId:String,var isFocusCustomer:Boolean)
