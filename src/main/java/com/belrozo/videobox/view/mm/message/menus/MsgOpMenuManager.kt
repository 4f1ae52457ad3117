/*
 * Builds menu lists for a message from providers that factories produce: each getAddonMenus
 * overload asks its factory for a provider and, if one exists, wraps it in a MenusList bound to
 * the host, or else returns a shared empty list. A MenusList holds only providers. Items are
 * produced later, when get() asks each provider to resolve into one list under the host's menu
 * context.
 */
package com.belrozo.videobox.view.mm.message.menus

import java.util.ArrayList

import us.zoom.proguard.AddonMenuItem
import us.zoom.proguard.AddonMenuProvider
import us.zoom.proguard.AddonMenuProviderFactory
import us.zoom.proguard.MenuProvider
import us.zoom.proguard.MsgMenuHost
import us.zoom.proguard.MsgMenuItem
import us.zoom.proguard.MsgOpMenuItem
import us.zoom.proguard.MsgOpMenuProvider
import us.zoom.proguard.MsgOpMenuProviderFactory

abstract class MsgOpMenuManager(private val host: MsgMenuHost?) {

    companion object Companion {
        /**
         * Built with a null host, so get() on it always yields an empty list. The same instance is
         * returned for every miss.
         */
        val emptyMenuList = MenusList<MsgOpMenuProvider, MsgOpMenuItem>(null)

        val emptyAddonMenuList = MenusList<MenuProvider<AddonMenuItem>, AddonMenuItem>(null)
    }

    fun getAddonMenus(param: MsgOpMenuProvider.Param): MenusList<MsgOpMenuProvider, MsgOpMenuItem> {
        val provider = MsgOpMenuProviderFactory.create(param)
        if (provider != null) {
            val menusList = MenusList<MsgOpMenuProvider, MsgOpMenuItem>(host)
            // Subclass entries go in first, so the factory's provider is resolved after them and
            // its items come last.
            populateMenus(menusList, param)
            menusList.add(provider)
            return menusList
        }

        return emptyMenuList
    }

    fun getAddonMenus(param: AddonMenuProvider.Param): MenusList<MenuProvider<AddonMenuItem>, AddonMenuItem> {
        val item = AddonMenuProviderFactory.create(param)
        if (item != null) {
            return MenusList<MenuProvider<AddonMenuItem>, AddonMenuItem>(host).apply { add(item) }
        }

        return emptyAddonMenuList
    }

    abstract fun <R : MsgOpMenuProvider.Param> populateMenus(list: MenusList<MsgOpMenuProvider, MsgOpMenuItem>, param: R)

    /**
     * Resolves the menus of its providers when [get] is called.
     */
    class MenusList<R : MenuProvider<T>, T : MsgMenuItem>(@Transient private val host: MsgMenuHost?) : ArrayList<R>() {
        companion object {
            private const val serialVersionUID = 3525141397424270386L
        }

        fun get(): ArrayList<T> {
            val arrayList = ArrayList<T>()
            for (provider in this) {
                // Looked up for each provider. With a null host or a null context nothing is
                // resolved and the result is empty.
                val menuContext = host?.getMenuContext()
                if (menuContext != null) {
                    provider.resolveMenus(arrayList, menuContext)
                }
            }

            return arrayList
        }

        override fun removeAt(i: Int): R {
            return super.removeAt(i)
        }

        override val size: Int
            get() = super.size
    }
}
