/*
 * Supplies the pages of a swipeable sticker picker: a pager asks instantiateItem for each of 23
 * positions, and every page is an inflated layout whose RecyclerView is laid out as a five-column
 * grid. The position picks one hard-coded set of numbered .webp paths under a stickers/ folder,
 * and those paths go into a new StickerAdapter together with the PhotoEditorActivity held in the
 * only field. The page view itself is the key handed back to the pager, so isViewFromObject
 * compares by equality and destroyItem only detaches it. Nothing is cached between calls, so a
 * page that is destroyed and later shown again is rebuilt from scratch, list and adapter included.
 */
package app.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

import app.adapter.StickerAdapter;
import app.util.ListHelper;
import app.util.Lists;

import java.util.ArrayList;

/**
 * Each page gets its own RecyclerView, its own path list and its own StickerAdapter; the activity
 * is the only thing shared across pages.
 */
public final class StickerPagerAdapter extends PagerAdapter
{
 /**
  * Used three ways: its base context inflates each page, its application context builds the grid
  * layout manager and each StickerAdapter, and the activity itself goes to StickerAdapter as the
  * third argument. It is set once in the constructor and never reassigned.
  */
 public final PhotoEditorActivity activity;

 /**
  * The key returned by instantiateItem is the page view, so this is true when the pager pairs a
  * page with the key it was created with, and false for any other page.
  */
 @Override
 public final boolean isViewFromObject(View view, Object object)
 {
	 return (view.equals(object));
 }

 /**
  * Fixed at 23 to match the switch in instantiateItem, which has a case for every position from 0
  * through 22. Raising it without adding a case gives pages whose RecyclerView never gets an
  * adapter, so their grid shows nothing. Lowering it hides the highest positions; for example, 22
  * would drop the textcolor set at position 22.
  */
 @Override
 public final int getCount()
 {
    return 23;
 }

 /**
  * Builds one page from scratch on every call: inflate, configure the grid, fill it from the
  * switch, attach it to the container, and return it as the key. Positions outside 0 to 22 fall
  * through the switch without a match and still get a page, but it has no adapter.
  */
 @Override
 public final Object instantiateItem(ViewGroup container, int position)
 {
	 RecyclerView recyclerView;
	 // Inflated with no parent and attachToRoot false, so the layout attributes on the root of
	 // list_sticker are not applied here. The container supplies the page's layout parameters when
	 // addView runs at the end.
	 View page = LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.list_sticker, null, false);
	 recyclerView = page.findViewById(R.id.recyclerViewSticker);
	 // Lets RecyclerView skip re-measuring itself when adapter contents change. This method adds
	 // nothing to a list after handing it to the adapter.
	 recyclerView.setHasFixedSize(true);
	 // Five columns per row. A page with 20 paths fills 4 full rows, while one with 28 needs 6
	 // rows with 3 cells in the last.
	 recyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(), 5));
	 // The cases are written out of numeric order, but a switch jumps by value, so their order in
	 // the source changes nothing; what matters is that each position from 0 to 22 has a case.
	 // Every case builds a fresh raw-typed ArrayList of strings of the form
	 // stickers/<set>/NN.webp, numbered from 01 with two digits, and then sets a new
	 // StickerAdapter on the grid.
	 switch (position){
         // Position 4 names 20 amoji paths, 01 to 20: five in the first call, three groups of
         // four, then three single adds, which fills exactly 4 grid rows.
         case 4:
         {
                 ArrayList list = Lists.arrayListOf("stickers/amoji/01.webp", "stickers/amoji/02.webp", "stickers/amoji/03.webp", "stickers/amoji/04.webp", "stickers/amoji/05.webp");
                 ListHelper.append(list, "stickers/amoji/06.webp", "stickers/amoji/07.webp", "stickers/amoji/08.webp", "stickers/amoji/09.webp");
                 ListHelper.append(list, "stickers/amoji/10.webp", "stickers/amoji/11.webp", "stickers/amoji/12.webp", "stickers/amoji/13.webp");
                 ListHelper.append(list, "stickers/amoji/14.webp", "stickers/amoji/15.webp", "stickers/amoji/16.webp", "stickers/amoji/17.webp");
                 list.add("stickers/amoji/18.webp");
                 list.add("stickers/amoji/19.webp");
                 list.add("stickers/amoji/20.webp");
                 // Every case passes this same pair: the application context first and the
                 // activity itself third. Only the list differs between cases.
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 5 names 20 delicious paths, 01 to 20, built the same way as position 4, which
         // gives 4 full rows.
         case 5:
         {
                 ArrayList list = Lists.arrayListOf("stickers/delicious/01.webp", "stickers/delicious/02.webp", "stickers/delicious/03.webp", "stickers/delicious/04.webp", "stickers/delicious/05.webp");
                 ListHelper.append(list, "stickers/delicious/06.webp", "stickers/delicious/07.webp", "stickers/delicious/08.webp", "stickers/delicious/09.webp");
                 ListHelper.append(list, "stickers/delicious/10.webp", "stickers/delicious/11.webp", "stickers/delicious/12.webp", "stickers/delicious/13.webp");
                 ListHelper.append(list, "stickers/delicious/14.webp", "stickers/delicious/15.webp", "stickers/delicious/16.webp", "stickers/delicious/17.webp");
                 list.add("stickers/delicious/18.webp");
                 list.add("stickers/delicious/19.webp");
                 list.add("stickers/delicious/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 6 names 20 newyear paths, 01 to 20, in 4 full rows of five.
         case 6:
         {
                 ArrayList list = Lists.arrayListOf("stickers/newyear/01.webp", "stickers/newyear/02.webp", "stickers/newyear/03.webp", "stickers/newyear/04.webp", "stickers/newyear/05.webp");
                 ListHelper.append(list, "stickers/newyear/06.webp", "stickers/newyear/07.webp", "stickers/newyear/08.webp", "stickers/newyear/09.webp");
                 ListHelper.append(list, "stickers/newyear/10.webp", "stickers/newyear/11.webp", "stickers/newyear/12.webp", "stickers/newyear/13.webp");
                 ListHelper.append(list, "stickers/newyear/14.webp", "stickers/newyear/15.webp", "stickers/newyear/16.webp", "stickers/newyear/17.webp");
                 list.add("stickers/newyear/18.webp");
                 list.add("stickers/newyear/19.webp");
                 list.add("stickers/newyear/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 7 names only 18 popular paths: 5 + 4 + 4 + 4 + 1. In five columns that is 3
         // full rows plus a last row of 3 cells.
         case 7:
         {
                 ArrayList list = Lists.arrayListOf("stickers/popular/01.webp", "stickers/popular/02.webp", "stickers/popular/03.webp", "stickers/popular/04.webp", "stickers/popular/05.webp");
                 ListHelper.append(list, "stickers/popular/06.webp", "stickers/popular/07.webp", "stickers/popular/08.webp", "stickers/popular/09.webp");
                 ListHelper.append(list, "stickers/popular/10.webp", "stickers/popular/11.webp", "stickers/popular/12.webp", "stickers/popular/13.webp");
                 ListHelper.append(list, "stickers/popular/14.webp", "stickers/popular/15.webp", "stickers/popular/16.webp", "stickers/popular/17.webp");
                 list.add("stickers/popular/18.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 8 names 20 emoj paths, 01 to 20, in 4 full rows.
         case 8:
         {
                 ArrayList list = Lists.arrayListOf("stickers/emoj/01.webp", "stickers/emoj/02.webp", "stickers/emoj/03.webp", "stickers/emoj/04.webp", "stickers/emoj/05.webp");
                 ListHelper.append(list, "stickers/emoj/06.webp", "stickers/emoj/07.webp", "stickers/emoj/08.webp", "stickers/emoj/09.webp");
                 ListHelper.append(list, "stickers/emoj/10.webp", "stickers/emoj/11.webp", "stickers/emoj/12.webp", "stickers/emoj/13.webp");
                 ListHelper.append(list, "stickers/emoj/14.webp", "stickers/emoj/15.webp", "stickers/emoj/16.webp", "stickers/emoj/17.webp");
                 list.add("stickers/emoj/18.webp");
                 list.add("stickers/emoj/19.webp");
                 list.add("stickers/emoj/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 2 names 28 child paths: 5, then five groups of four, then 3 singles. That
         // fills 5 full rows and a sixth row with 3 cells.
         case 2:
         {
                 ArrayList list = Lists.arrayListOf("stickers/child/01.webp", "stickers/child/02.webp", "stickers/child/03.webp", "stickers/child/04.webp", "stickers/child/05.webp");
                 ListHelper.append(list, "stickers/child/06.webp", "stickers/child/07.webp", "stickers/child/08.webp", "stickers/child/09.webp");
                 ListHelper.append(list, "stickers/child/10.webp", "stickers/child/11.webp", "stickers/child/12.webp", "stickers/child/13.webp");
                 ListHelper.append(list, "stickers/child/14.webp", "stickers/child/15.webp", "stickers/child/16.webp", "stickers/child/17.webp");
                 ListHelper.append(list, "stickers/child/18.webp", "stickers/child/19.webp", "stickers/child/20.webp", "stickers/child/21.webp");
                 ListHelper.append(list, "stickers/child/22.webp", "stickers/child/23.webp", "stickers/child/24.webp", "stickers/child/25.webp");
                 list.add("stickers/child/26.webp");
                 list.add("stickers/child/27.webp");
                 list.add("stickers/child/28.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 3 names 20 flower paths, 01 to 20, in 4 full rows.
         case 3:
         {
                 ArrayList list = Lists.arrayListOf("stickers/flower/01.webp", "stickers/flower/02.webp", "stickers/flower/03.webp", "stickers/flower/04.webp", "stickers/flower/05.webp");
                 ListHelper.append(list, "stickers/flower/06.webp", "stickers/flower/07.webp", "stickers/flower/08.webp", "stickers/flower/09.webp");
                 ListHelper.append(list, "stickers/flower/10.webp", "stickers/flower/11.webp", "stickers/flower/12.webp", "stickers/flower/13.webp");
                 ListHelper.append(list, "stickers/flower/14.webp", "stickers/flower/15.webp", "stickers/flower/16.webp", "stickers/flower/17.webp");
                 list.add("stickers/flower/18.webp");
                 list.add("stickers/flower/19.webp");
                 list.add("stickers/flower/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 1 names 30 cartoon paths, the largest set: 5, six groups of four, then one
         // single, which fills exactly 6 rows.
         case 1:
         {
                 ArrayList list = Lists.arrayListOf("stickers/cartoon/01.webp", "stickers/cartoon/02.webp", "stickers/cartoon/03.webp", "stickers/cartoon/04.webp", "stickers/cartoon/05.webp");
                 ListHelper.append(list, "stickers/cartoon/06.webp", "stickers/cartoon/07.webp", "stickers/cartoon/08.webp", "stickers/cartoon/09.webp");
                 ListHelper.append(list, "stickers/cartoon/10.webp", "stickers/cartoon/11.webp", "stickers/cartoon/12.webp", "stickers/cartoon/13.webp");
                 ListHelper.append(list, "stickers/cartoon/14.webp", "stickers/cartoon/15.webp", "stickers/cartoon/16.webp", "stickers/cartoon/17.webp");
                 ListHelper.append(list, "stickers/cartoon/18.webp", "stickers/cartoon/19.webp", "stickers/cartoon/20.webp", "stickers/cartoon/21.webp");
                 ListHelper.append(list, "stickers/cartoon/22.webp", "stickers/cartoon/23.webp", "stickers/cartoon/24.webp", "stickers/cartoon/25.webp");
                 ListHelper.append(list, "stickers/cartoon/26.webp", "stickers/cartoon/27.webp", "stickers/cartoon/28.webp", "stickers/cartoon/29.webp");
                 list.add("stickers/cartoon/30.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 0, the first page, names 28 bubble paths: 5, five groups of four, then 3
         // singles. That gives 6 rows, with 3 cells in the last.
         case 0:
         {
                 ArrayList list = Lists.arrayListOf("stickers/bubble/01.webp", "stickers/bubble/02.webp", "stickers/bubble/03.webp", "stickers/bubble/04.webp", "stickers/bubble/05.webp");
                 ListHelper.append(list, "stickers/bubble/06.webp", "stickers/bubble/07.webp", "stickers/bubble/08.webp", "stickers/bubble/09.webp");
                 ListHelper.append(list, "stickers/bubble/10.webp", "stickers/bubble/11.webp", "stickers/bubble/12.webp", "stickers/bubble/13.webp");
                 ListHelper.append(list, "stickers/bubble/14.webp", "stickers/bubble/15.webp", "stickers/bubble/16.webp", "stickers/bubble/17.webp");
                 ListHelper.append(list, "stickers/bubble/18.webp", "stickers/bubble/19.webp", "stickers/bubble/20.webp", "stickers/bubble/21.webp");
                 ListHelper.append(list, "stickers/bubble/22.webp", "stickers/bubble/23.webp", "stickers/bubble/24.webp", "stickers/bubble/25.webp");
                 list.add("stickers/bubble/26.webp");
                 list.add("stickers/bubble/27.webp");
                 list.add("stickers/bubble/28.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 17 names 20 textneon paths, 01 to 20, in 4 full rows.
         case 17:
         {
                 ArrayList list = Lists.arrayListOf("stickers/textneon/01.webp", "stickers/textneon/02.webp", "stickers/textneon/03.webp", "stickers/textneon/04.webp", "stickers/textneon/05.webp");
                 ListHelper.append(list, "stickers/textneon/06.webp", "stickers/textneon/07.webp", "stickers/textneon/08.webp", "stickers/textneon/09.webp");
                 ListHelper.append(list, "stickers/textneon/10.webp", "stickers/textneon/11.webp", "stickers/textneon/12.webp", "stickers/textneon/13.webp");
                 ListHelper.append(list, "stickers/textneon/14.webp", "stickers/textneon/15.webp", "stickers/textneon/16.webp", "stickers/textneon/17.webp");
                 list.add("stickers/textneon/18.webp");
                 list.add("stickers/textneon/19.webp");
                 list.add("stickers/textneon/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 18 names 20 thuglife paths, 01 to 20, in 4 full rows.
         case 18:
         {
                 ArrayList list = Lists.arrayListOf("stickers/thuglife/01.webp", "stickers/thuglife/02.webp", "stickers/thuglife/03.webp", "stickers/thuglife/04.webp", "stickers/thuglife/05.webp");
                 ListHelper.append(list, "stickers/thuglife/06.webp", "stickers/thuglife/07.webp", "stickers/thuglife/08.webp", "stickers/thuglife/09.webp");
                 ListHelper.append(list, "stickers/thuglife/10.webp", "stickers/thuglife/11.webp", "stickers/thuglife/12.webp", "stickers/thuglife/13.webp");
                 ListHelper.append(list, "stickers/thuglife/14.webp", "stickers/thuglife/15.webp", "stickers/thuglife/16.webp", "stickers/thuglife/17.webp");
                 list.add("stickers/thuglife/18.webp");
                 list.add("stickers/thuglife/19.webp");
                 list.add("stickers/thuglife/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 19 names 20 sweet paths, 01 to 20, in 4 full rows.
         case 19:
         {
                 ArrayList list = Lists.arrayListOf("stickers/sweet/01.webp", "stickers/sweet/02.webp", "stickers/sweet/03.webp", "stickers/sweet/04.webp", "stickers/sweet/05.webp");
                 ListHelper.append(list, "stickers/sweet/06.webp", "stickers/sweet/07.webp", "stickers/sweet/08.webp", "stickers/sweet/09.webp");
                 ListHelper.append(list, "stickers/sweet/10.webp", "stickers/sweet/11.webp", "stickers/sweet/12.webp", "stickers/sweet/13.webp");
                 ListHelper.append(list, "stickers/sweet/14.webp", "stickers/sweet/15.webp", "stickers/sweet/16.webp", "stickers/sweet/17.webp");
                 list.add("stickers/sweet/18.webp");
                 list.add("stickers/sweet/19.webp");
                 list.add("stickers/sweet/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 20 names 16 celebrate paths: 5, two groups of four, then 3 singles. That is 3
         // full rows and a fourth row with a single cell.
         case 20:
         {
                 ArrayList list = Lists.arrayListOf("stickers/celebrate/01.webp", "stickers/celebrate/02.webp", "stickers/celebrate/03.webp", "stickers/celebrate/04.webp", "stickers/celebrate/05.webp");
                 ListHelper.append(list, "stickers/celebrate/06.webp", "stickers/celebrate/07.webp", "stickers/celebrate/08.webp", "stickers/celebrate/09.webp");
                 ListHelper.append(list, "stickers/celebrate/10.webp", "stickers/celebrate/11.webp", "stickers/celebrate/12.webp", "stickers/celebrate/13.webp");
                 list.add("stickers/celebrate/14.webp");
                 list.add("stickers/celebrate/15.webp");
                 list.add("stickers/celebrate/16.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 21 names 20 happy paths, 01 to 20, in 4 full rows.
         case 21:
         {
                 ArrayList list = Lists.arrayListOf("stickers/happy/01.webp", "stickers/happy/02.webp", "stickers/happy/03.webp", "stickers/happy/04.webp", "stickers/happy/05.webp");
                 ListHelper.append(list, "stickers/happy/06.webp", "stickers/happy/07.webp", "stickers/happy/08.webp", "stickers/happy/09.webp");
                 ListHelper.append(list, "stickers/happy/10.webp", "stickers/happy/11.webp", "stickers/happy/12.webp", "stickers/happy/13.webp");
                 ListHelper.append(list, "stickers/happy/14.webp", "stickers/happy/15.webp", "stickers/happy/16.webp", "stickers/happy/17.webp");
                 list.add("stickers/happy/18.webp");
                 list.add("stickers/happy/19.webp");
                 list.add("stickers/happy/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 22 is the highest, one below getCount. It names 20 textcolor paths in 4 full
         // rows.
         case 22:
         {
                 ArrayList list = Lists.arrayListOf("stickers/textcolor/01.webp", "stickers/textcolor/02.webp", "stickers/textcolor/03.webp", "stickers/textcolor/04.webp", "stickers/textcolor/05.webp");
                 ListHelper.append(list, "stickers/textcolor/06.webp", "stickers/textcolor/07.webp", "stickers/textcolor/08.webp", "stickers/textcolor/09.webp");
                 ListHelper.append(list, "stickers/textcolor/10.webp", "stickers/textcolor/11.webp", "stickers/textcolor/12.webp", "stickers/textcolor/13.webp");
                 ListHelper.append(list, "stickers/textcolor/14.webp", "stickers/textcolor/15.webp", "stickers/textcolor/16.webp", "stickers/textcolor/17.webp");
                 list.add("stickers/textcolor/18.webp");
                 list.add("stickers/textcolor/19.webp");
                 list.add("stickers/textcolor/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 9 names 20 rage paths, 01 to 20, in 4 full rows.
         case 9:
         {
                 ArrayList list = Lists.arrayListOf("stickers/rage/01.webp", "stickers/rage/02.webp", "stickers/rage/03.webp", "stickers/rage/04.webp", "stickers/rage/05.webp");
                 ListHelper.append(list, "stickers/rage/06.webp", "stickers/rage/07.webp", "stickers/rage/08.webp", "stickers/rage/09.webp");
                 ListHelper.append(list, "stickers/rage/10.webp", "stickers/rage/11.webp", "stickers/rage/12.webp", "stickers/rage/13.webp");
                 ListHelper.append(list, "stickers/rage/14.webp", "stickers/rage/15.webp", "stickers/rage/16.webp", "stickers/rage/17.webp");
                 list.add("stickers/rage/18.webp");
                 list.add("stickers/rage/19.webp");
                 list.add("stickers/rage/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 10 names 26 christmas paths: 5, five groups of four, then one single. That is
         // 5 full rows and a sixth row with a single cell.
         case 10:
         {
                 ArrayList list = Lists.arrayListOf("stickers/christmas/01.webp", "stickers/christmas/02.webp", "stickers/christmas/03.webp", "stickers/christmas/04.webp", "stickers/christmas/05.webp");
                 ListHelper.append(list, "stickers/christmas/06.webp", "stickers/christmas/07.webp", "stickers/christmas/08.webp", "stickers/christmas/09.webp");
                 ListHelper.append(list, "stickers/christmas/10.webp", "stickers/christmas/11.webp", "stickers/christmas/12.webp", "stickers/christmas/13.webp");
                 ListHelper.append(list, "stickers/christmas/14.webp", "stickers/christmas/15.webp", "stickers/christmas/16.webp", "stickers/christmas/17.webp");
                 ListHelper.append(list, "stickers/christmas/18.webp", "stickers/christmas/19.webp", "stickers/christmas/20.webp", "stickers/christmas/21.webp");
                 ListHelper.append(list, "stickers/christmas/22.webp", "stickers/christmas/23.webp", "stickers/christmas/24.webp", "stickers/christmas/25.webp");
                 list.add("stickers/christmas/26.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 11 names 20 unicorn paths, 01 to 20, in 4 full rows.
         case 11:
         {
                 ArrayList list = Lists.arrayListOf("stickers/unicorn/01.webp", "stickers/unicorn/02.webp", "stickers/unicorn/03.webp", "stickers/unicorn/04.webp", "stickers/unicorn/05.webp");
                 ListHelper.append(list, "stickers/unicorn/06.webp", "stickers/unicorn/07.webp", "stickers/unicorn/08.webp", "stickers/unicorn/09.webp");
                 ListHelper.append(list, "stickers/unicorn/10.webp", "stickers/unicorn/11.webp", "stickers/unicorn/12.webp", "stickers/unicorn/13.webp");
                 ListHelper.append(list, "stickers/unicorn/14.webp", "stickers/unicorn/15.webp", "stickers/unicorn/16.webp", "stickers/unicorn/17.webp");
                 list.add("stickers/unicorn/18.webp");
                 list.add("stickers/unicorn/19.webp");
                 list.add("stickers/unicorn/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 12 names 20 paths from the folder literally called sticker, 01 to 20, in 4
         // full rows.
         case 12:
         {
                 ArrayList list = Lists.arrayListOf("stickers/sticker/01.webp", "stickers/sticker/02.webp", "stickers/sticker/03.webp", "stickers/sticker/04.webp", "stickers/sticker/05.webp");
                 ListHelper.append(list, "stickers/sticker/06.webp", "stickers/sticker/07.webp", "stickers/sticker/08.webp", "stickers/sticker/09.webp");
                 ListHelper.append(list, "stickers/sticker/10.webp", "stickers/sticker/11.webp", "stickers/sticker/12.webp", "stickers/sticker/13.webp");
                 ListHelper.append(list, "stickers/sticker/14.webp", "stickers/sticker/15.webp", "stickers/sticker/16.webp", "stickers/sticker/17.webp");
                 list.add("stickers/sticker/18.webp");
                 list.add("stickers/sticker/19.webp");
                 list.add("stickers/sticker/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 13 names 16 plant paths, built like position 20: 3 full rows plus a lone cell
         // in the fourth.
         case 13:
         {
                 ArrayList list = Lists.arrayListOf("stickers/plant/01.webp", "stickers/plant/02.webp", "stickers/plant/03.webp", "stickers/plant/04.webp", "stickers/plant/05.webp");
                 ListHelper.append(list, "stickers/plant/06.webp", "stickers/plant/07.webp", "stickers/plant/08.webp", "stickers/plant/09.webp");
                 ListHelper.append(list, "stickers/plant/10.webp", "stickers/plant/11.webp", "stickers/plant/12.webp", "stickers/plant/13.webp");
                 list.add("stickers/plant/14.webp");
                 list.add("stickers/plant/15.webp");
                 list.add("stickers/plant/16.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 14 names 24 birthday paths: 5, four groups of four, then 3 singles. That is 4
         // full rows and a fifth row of 4 cells.
         case 14:
         {
                 ArrayList list = Lists.arrayListOf("stickers/birthday/01.webp", "stickers/birthday/02.webp", "stickers/birthday/03.webp", "stickers/birthday/04.webp", "stickers/birthday/05.webp");
                 ListHelper.append(list, "stickers/birthday/06.webp", "stickers/birthday/07.webp", "stickers/birthday/08.webp", "stickers/birthday/09.webp");
                 ListHelper.append(list, "stickers/birthday/10.webp", "stickers/birthday/11.webp", "stickers/birthday/12.webp", "stickers/birthday/13.webp");
                 ListHelper.append(list, "stickers/birthday/14.webp", "stickers/birthday/15.webp", "stickers/birthday/16.webp", "stickers/birthday/17.webp");
                 ListHelper.append(list, "stickers/birthday/18.webp", "stickers/birthday/19.webp", "stickers/birthday/20.webp", "stickers/birthday/21.webp");
                 list.add("stickers/birthday/22.webp");
                 list.add("stickers/birthday/23.webp");
                 list.add("stickers/birthday/24.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 15 names 20 loveday paths, 01 to 20, in 4 full rows.
         case 15:
         {
                 ArrayList list = Lists.arrayListOf("stickers/loveday/01.webp", "stickers/loveday/02.webp", "stickers/loveday/03.webp", "stickers/loveday/04.webp", "stickers/loveday/05.webp");
                 ListHelper.append(list, "stickers/loveday/06.webp", "stickers/loveday/07.webp", "stickers/loveday/08.webp", "stickers/loveday/09.webp");
                 ListHelper.append(list, "stickers/loveday/10.webp", "stickers/loveday/11.webp", "stickers/loveday/12.webp", "stickers/loveday/13.webp");
                 ListHelper.append(list, "stickers/loveday/14.webp", "stickers/loveday/15.webp", "stickers/loveday/16.webp", "stickers/loveday/17.webp");
                 list.add("stickers/loveday/18.webp");
                 list.add("stickers/loveday/19.webp");
                 list.add("stickers/loveday/20.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
         // Position 16 names 25 chicken paths, 5 and then five groups of four, with no single
         // adds. That is exactly 5 full rows.
         case 16:
         {
                 ArrayList list = Lists.arrayListOf("stickers/chicken/01.webp", "stickers/chicken/02.webp", "stickers/chicken/03.webp", "stickers/chicken/04.webp", "stickers/chicken/05.webp");
                 ListHelper.append(list, "stickers/chicken/06.webp", "stickers/chicken/07.webp", "stickers/chicken/08.webp", "stickers/chicken/09.webp");
                 ListHelper.append(list, "stickers/chicken/10.webp", "stickers/chicken/11.webp", "stickers/chicken/12.webp", "stickers/chicken/13.webp");
                 ListHelper.append(list, "stickers/chicken/14.webp", "stickers/chicken/15.webp", "stickers/chicken/16.webp", "stickers/chicken/17.webp");
                 ListHelper.append(list, "stickers/chicken/18.webp", "stickers/chicken/19.webp", "stickers/chicken/20.webp", "stickers/chicken/21.webp");
                 ListHelper.append(list, "stickers/chicken/22.webp", "stickers/chicken/23.webp", "stickers/chicken/24.webp", "stickers/chicken/25.webp");
                 recyclerView.setAdapter(new StickerAdapter(activity.getApplicationContext(), list, activity));
                 break;
         }
     }
     // Under the PagerAdapter contract, the adapter, not the pager, attaches the page. Without
     // this call the page is returned but never appears in the container.
     container.addView(page);
     // Returning the view itself, rather than a separate key object, is what lets isViewFromObject
     // use a plain equals check and lets destroyItem cast the key back to a View.
     return page;
 }

 /**
  * The object parameter is the key returned by instantiateItem, which is the page view itself. That
  * is why the cast to View holds and why removing it from the container is all the teardown there
  * is.
  */
 @Override
 public final void destroyItem(ViewGroup container, int position, Object object)
 {
    container.removeView((View) object);
 }

 /**
  * The activity given here is dereferenced by every instantiateItem call, so it must be non-null
  * before the first page is built.
  */
 public StickerPagerAdapter(PhotoEditorActivity activity)
 {
    this.activity = activity;
 }
}
