package com.elriren.realestate

import android.app.Application
import app.di.AppComponent
import app.di.AppModule
import app.di.NetworkModule
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/** The application: starts Firebase (crash keys, analytics, messaging), builds the object graph once and injects its activity and service. */
class REApp : Application(), HasAndroidInjector {

    lateinit var component: AppComponent
    private lateinit var injector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        component = AppComponent(AppModule(), NetworkModule(), AppModule(), this, null)
        injector = DispatchingAndroidInjector(component.injectorMap(), emptyMap())
    }

    override fun androidInjector(): AndroidInjector<Any> = injector
}
