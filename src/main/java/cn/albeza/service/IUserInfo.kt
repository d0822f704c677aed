package cn.albeza.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 用户相关能力 Provider
 */
interface IUserInfo : IProvider
