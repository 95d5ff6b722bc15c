/*
 * Shows a house's expert selling points as titled sections. It reads an HttpHouseSellingPoint
 * parcelable from the Intent and walks its declared fields by reflection. Each non-null String
 * field adds a header row, titled by getTitleByPropertyName, followed by a content row holding the
 * field's value. A section adapter draws both kinds of row from one shared layout and styles
 * headers larger, bold and blue. The toolbar's navigation button closes the screen.
 */
package com.dorranor.ui.houselist.detail

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorranor.R
import com.dorranor.base.BaseActivity
import com.dorranor.data.model.HttpHouseSellingPoint
import com.dorranor.data.model.SellingPoint
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

class ExpertCommentActivity : BaseActivity() {

    override fun getContentId(): Int {
        return R.layout.activity_expert_comment
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init()
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // Holds header and content rows in pairs. It stays empty when the extra is missing, which
        // gives an empty list.
        val dataList = arrayListOf<SellingPoint>()
        val sellingPoints = intent.getParcelableExtra<HttpHouseSellingPoint>("sellingPoints")

        sellingPoints?.let { house ->
            // 使用反射获取模型的属性列表
            val propertyList = house::class.java.declaredFields
            // 遍历属性列表，获取属性名和属性值
            for (property in propertyList) {
                // Needed to read private fields; without it, get throws IllegalAccessException.
                property.isAccessible = true
                val propertyName = property.name
                val propertyValue = property.get(house)
                // 字符串属性以标题和内容两项加入列表
                if (propertyValue != null && propertyValue is String) {
                    val title = getTitleByPropertyName(propertyName)
                    // true marks the row the section adapter sends to convertHeader; false rows go
                    // to convert.
                    dataList.add(SellingPoint(true, title))
                    dataList.add(SellingPoint(false, propertyValue))
                }
            }
        }

        val rvSellingPoints = findViewById<RecyclerView>(R.id.rv_celling_points)
        rvSellingPoints.run {
            layoutManager = LinearLayoutManager(this@ExpertCommentActivity, RecyclerView.VERTICAL, false)
            // Headers and content share one item layout, so every visual difference between them
            // is set in code at bind time.
            adapter = object :
                BaseSectionQuickAdapter<SellingPoint, BaseViewHolder>(
                    R.layout.item_single_text_box,
                    R.layout.item_single_text_box,
                    dataList
                ) {
                    override fun convert(holder: BaseViewHolder, item: SellingPoint) {
                        val view = holder.itemView as AppCompatTextView
                        view.setPadding(
                            view.resources.getDimensionPixelSize(R.dimen.dp_20),
                            view.resources.getDimensionPixelSize(R.dimen.dp_20),
                            view.resources.getDimensionPixelSize(R.dimen.dp_20),
                            view.resources.getDimensionPixelSize(R.dimen.dp_20)
                        )
                        // Forces wrap-content height whatever the layout declares, so long text
                        // makes the row taller.
                        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                        // getDimension already returns pixels, hence COMPLEX_UNIT_PX; passing sp
                        // here would scale the size twice.
                        view.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            view.resources.getDimension(R.dimen.sp_28)
                        )
                        view.setTextColor(
                            ResourcesCompat.getColor(
                                view.resources,
                                R.color.black_33,
                                null
                            )
                        )
                        view.typeface = Typeface.DEFAULT
                        view.text = item.text
                    }

                    override fun convertHeader(helper: BaseViewHolder, item: SellingPoint) {
                        val view = helper.itemView as AppCompatTextView
                        view.setPadding(
                            view.resources.getDimensionPixelSize(R.dimen.dp_20),
                            view.resources.getDimensionPixelSize(R.dimen.dp_20),
                            view.resources.getDimensionPixelSize(R.dimen.dp_20),
                            view.resources.getDimensionPixelSize(R.dimen.dp_20)
                        )
                        view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                        view.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            view.resources.getDimension(R.dimen.sp_32)
                        )
                        view.setTextColor(
                            ResourcesCompat.getColor(
                                view.resources,
                                R.color.blue_29,
                                null
                            )
                        )
                        view.typeface = Typeface.DEFAULT_BOLD
                        view.text = item.text
                    }
                }
        }
    }

    /**
     * Maps reflected field names to the section titles shown in headers. Any other name returns an
     * empty string, which still gives a header row.
     */
    private fun getTitleByPropertyName(propertyName: String): String{
        return when (propertyName) {
            "core" -> "核心卖点"
            "traffic" -> "交通出行"
            "periphery" -> "周边配套"
            "houseType" -> "户型介绍"
            "renovation" -> "装修描述"
            "salesDetails" -> "售房详情"
            "suitablePopulation" -> "适宜人群"
            "blockDescribe" -> "小区介绍"
            "taxAnalysis" -> "税费解析"
            "ownershipMortgage" -> "权属抵押"
            "educationInfo" -> "教育配套"
            else -> ""
        }
    }

    override fun initListener() {
        super.initListener()
        // The toolbar's back arrow closes the screen.
        findViewById<Toolbar>(R.id.tool_bar).setNavigationOnClickListener { finish() }
    }

}
