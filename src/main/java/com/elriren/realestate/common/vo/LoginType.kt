/*
 * An enum with two constants, GOOGLE and FACEBOOK, in that declaration order.
 */
package com.elriren.realestate.common.vo

enum class LoginType {
    GOOGLE, FACEBOOK
}
