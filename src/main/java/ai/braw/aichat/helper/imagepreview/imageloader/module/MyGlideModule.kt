/*
 * Glide app module that makes Glide load GlideUrl models through an OkHttp client that carries
 * ResponseBodyInterceptor.INSTANCE, so those network loads pass through that interceptor.
 */
package ai.braw.aichat.helper.imagepreview.imageloader.module

import android.content.Context

import app.network.ResponseBodyInterceptor

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

import okhttp3.OkHttpClient

/**
 * 替换glide中的okhttpclient
 */
@GlideModule
class MyGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(ResponseBodyInterceptor.INSTANCE)
        val client = builder.build()
        val factory = OkHttpUrlLoader.Factory(client)
        // Replace drops Glide's default loaders for GlideUrl to InputStream, so its built-in HTTP
        // stack is not used for these models.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }
}
