// Library internals the obfuscator merged into MainActivity; kept out of the build.
import androidx.fragment.app.g0_2
import base.AdError
import bridge.LambdaBridge
import contentcompat.ContextChecks
import corecompat.PermissionRequests
import corecompat.RationaleApi23
import corecompat.RationaleApi31
import corecompat.RationaleApi32
import dialogs.AlertDialogBuilder
import recycler.DataObserver
import tabs.PagerTabListener
import tabs.TabMediator
import tabs.TabPageCallback

        /**
         * Attaching twice is refused, and the pager must already have an adapter, because the
         * observer and populateTabs below read it.
         */
        if (mediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        mediator.adapter = pager.adapter
        if (mediator.adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        mediator.attached = true
        /**
         * The pager gets a page callback that holds the tab layout, and the tab layout gets a
         * listener that holds the pager.
         */
        pager.E.b.add(TabPageCallback(tabLayout))
        val tabListener = PagerTabListener(pager, true)
        val selectedListeners = tabLayout.q0
        if (!selectedListeners.contains(tabListener)) {
            selectedListeners.add(tabListener)
        }
        /**
         * The adapter's observable gets an observer tied to the mediator, so later data changes
         * reach it after this first populateTabs.
         */
        mediator.adapter.a.registerObserver(DataObserver(2, mediator))
        mediator.populateTabs()
        /**
         * The tab strip is placed on the pager's current item with zero offset.
         */
        tabLayout.h(pager.currentItem, 0f, true, true, true)

            val requestState = PermissionRequests.state
                    val params = builder.params
