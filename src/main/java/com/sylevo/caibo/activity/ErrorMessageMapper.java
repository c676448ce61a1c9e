/*
 * Maps a numeric error code to the string resource to show for it, using one switch. Most listed
 * codes select their own message. Codes 602 and 603 keep the no-connection message the method
 * starts with. Any unlisted code returns 0, which callers take to mean "show nothing".
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;

/**
 * Provides error message resource identifier mapping according to specified error code.
 * 
 */
public final class ErrorMessageMapper {

    /**
     * Tries to obtain error message resource identifier from specified error code.
     * 
     * @param errorCode error code
     * @return error message resource identifier
     */
    public static int getErrorMessageRes(int errorCode) {

        // Only cases 602 and 603 leave this starting value in place, because every other case
        // assigns its own id.
        int id = R.string.netnotconnection;
        switch (errorCode) {
        // 注册失败
        case 513:
            id = R.string.register_fail;
            break;
        // 登陆失败
        case 257:
            id = R.string.login_fail;
            break;
        // 修改昵称失败
        case 515:
            id = R.string.renincknam;
            break;
        // 昵称格式错误
        case 516:
            id = R.string.nicknamewrongful;
            break;
        // 密码错误，用户名或密码错误
        case 517:
            id = R.string.passwodwrongful;
            break;
        // 手机绑定失败
        case 769:
            id = R.string.bindmobilfail;
            break;
        // 邮箱绑定失败
        case 1025:
            id = R.string.bindemailfail;
            break;
        // 读取数据超时
        case 1281:
            id = R.string.trytimeout;
            break;
        // 读取数据失败
        case 1282:
            id = R.string.getfail;
            break;
        // 用户账户名为空
        case 1283:
            id = R.string.usernothing;
            break;
        // 密码不匹配
        case 1284:
            id = R.string.mismatching;
            break;
        // 用户账户名为null
        case 1285:
            id = R.string.usernull;
            break;
        // 号码为空
        case 1286:
            id = R.string.numbernull;
            break;
        case 601:
            id = R.string.netfail;
            break;
        case 602:
            break;
        case 603:
            break;
        // 服务器异常
        case 604:
            id = R.string.server_fail;
            break;
        // 用户不存在
        case 605:
            id = R.string.err_notexistsuser;
            break;
        // 博客ID不存在
        case 26369:
            id = R.string.blogid_not_exist;
            break;
        case 99077:
            id = R.string.gethotstarfail;
            break;
        case 99589:
            id = R.string.getforcastinfofail;
            break;
        case 99845:
            id = R.string.getbetinfofail;
            break;
        // The code -1 has a message of its own and does not fall to the default.
        case -1:
            id = R.string._fail;
            break;
        // A result of 0 is not a real resource id; MessageLoadHandler shows a toast only when the
        // id is non-zero, so unlisted codes stay silent.
        default:
            id = 0;
            break;
        }
        return id;
    }
}
