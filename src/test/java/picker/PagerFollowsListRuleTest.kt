/*
 * Hosts a ThemePagerAdapter in a ViewPager2 inside a fragment of a Robolectric activity and
 * submits two lists in turn. After each list, it reads which page fragments the host's child
 * fragment manager holds, using the item name each page carries in its arguments. settle drains
 * the main looper and polls until the adapter reports the submitted list, then drains once more so
 * pending fragment transactions run.
 */
package picker

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import camera.threading.CameraComponents
import com.renrirel.capture.R
import mapping.Identifiable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pins the paging rule of ThemePagerAdapter (the gallery's image pager and the onboarding pager):
 * pages follow the submitted list by item id, so after a change the pager shows the page of the item
 * now at its position, and the page of an item that left the list is dropped (containsItem/getItemId).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PagerFollowsListRuleTest {
    /**
     * The id is the name, so pages are matched to items by name. For the same reason, the
     * containsItem check below expects each item's id to be its name's hashCode.
     */
    data class Item(private val name: String) : Identifiable {
        override fun getId() = name
    }

    class Page : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = View(inflater.context)
    }

    class Host : Fragment() {
        lateinit var adapter: ThemePagerAdapter
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
            adapter = ThemePagerAdapter(CameraComponents(requireContext()), this) { item ->
                Page().apply { arguments = Bundle().apply { putString("item", (item as Item).id) } }
            }
            // offscreenPageLimit 1 also keeps the neighbouring page created, so both items of each
            // two-item list get a page to count.
            return ViewPager2(requireContext()).apply { offscreenPageLimit = 1; adapter = this@Host.adapter }
        }
    }

    private fun pagesOf(host: Host) = host.childFragmentManager.fragments.filterIsInstance<Page>()
        .map { it.requireArguments().getString("item")!! }.sorted()

    private fun settle(adapter: ThemePagerAdapter, items: List<Item>) {
        adapter.submitList(items)
        // Polls at most 1000 times with 10 ms sleeps. If the list never shows up, the loop simply
        // ends, and the assertions that follow fail.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.currentItems() == items) break
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pagesFollowTheListByIdAndPagesOfRemovedItemsGo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme_Green) }.setup().get()
        val root = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(root, ViewGroup.LayoutParams(300, 200))
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(root.id, host).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        settle(host.adapter, listOf(Item("a"), Item("b")))
        assertEquals(listOf("a", "b"), pagesOf(host))

        settle(host.adapter, listOf(Item("b"), Item("c")))
        assertEquals(listOf("b", "c"), pagesOf(host))
        // Ids are the names' hashCodes: b and c still have pages, while a's page went when a left
        // the list.
        assertEquals(listOf(true, true, false), listOf("b", "c", "a").map { host.adapter.containsItem(it.hashCode().toLong()) })
    }
}
