/*
 * Draws a line chart of string-encoded numbers: setDatas and the setMax overloads store the values
 * and the top of the value range, and each onDraw rebuilds the paints, lays out axis labels and
 * margins from the measured size, maps every value to a Point, joins neighbours with filled Bézier
 * segments, then draws point markers, value text and x labels. Negative data is drawn by shifting
 * all values up by the minimum so the lowest point sits on the baseline. Call setMax after
 * setDatas or in any order, since both only store state and request a redraw.
 */
package cn.albeza.agent_home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import cn.albeza.agent_home.R;

import app.util.DecimalUtils;
import app.util.MoneyUtils;
import app.util2.AppUtils;

import app.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Colours stay 0 (fully transparent) when the one-argument constructor is used, because only the
 * attribute constructor reads them.
 */
public class BroLineChart extends View {
	private int lineColor, xTextColor, yTextColor, asixColor, pointColor,
			pointTextColor, girdColor, shaderColor;
	private Context mContext;
	// y轴 x轴 线宽 画笔
	private Paint asixPaint;
	// x轴 y轴刻度文字画笔
	private Paint textPaint;
	// 点的值文本提示笔
	private Paint mTextPaint;

	// 网格线
	private Paint gridPaint;
	// 点画笔
	private Paint pointPaint;
	private Paint mPointPaint;
	// 连接线画笔
	private Paint linePaint;
	// 点着色填充部分画笔
	private Paint shaderPaint;
	private Shader mShader;
	// y轴长度与x轴长度
	private int yAsixLength, xAsixLength;
	// 点数据
	private String[] datas = {};

	/**
	 * Kept in step with setXString; when non-empty, onDraw reads one entry per data point by
	 * index, so it needs at least as many entries as datas.
	 */
	private List<String> yString = new ArrayList<>();
	private List<String> xString = new ArrayList<>();

	// y轴最大值
	private double max = 100;
	/**
	 * Smallest value from the last setDatas; when negative it selects minDatas for positioning.
	 */
	private double min = 0;

	/**
	 * Only allocated when min is negative; each entry is the raw value minus min, so the smallest
	 * value becomes 0.
	 */
	private String[] minDatas;

	// 坐标线和折线总底部margin
	private int marginBottom = 100;
	// 坐标线和折线总顶部margin
	private int marginTop = 0;
	// 坐标线左部margin
	private int marginLeft = 10;
	// 折线左部margin
	private int pointMarginLeft = 20;
	// 折线右部margin
	private int pointMarginRight = 20;
	// 网格线是否展示
	private boolean showGrid = false;
	// 点半径
	private int radius = 8;
	// x轴文字大小
	private int xTextSize = 30;
	// 点文字大小
	private int pointTextSize = 25;
	// 点数据
	private Point mPoints[];
	private float textWidth;
	private int offsetLeft;

	private String xLabel = "", yLabel = "";
	private Boolean showMinus = false;

    private boolean yLabelToDouble = false;

	public BroLineChart(Context context) {
		super(context);
		mContext = context;
	}

	public BroLineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Missing attributes fall back to the library colour resources and the field defaults;
		// labels may come back null, which the TextUtils.isEmpty checks in onDraw accept.
		TypedArray ta = mContext.obtainStyledAttributes(attrs,
				R.styleable.BroLineChart);
		showGrid = ta.getBoolean(R.styleable.BroLineChart_showGrid, false);
		lineColor = ta.getColor(R.styleable.BroLineChart_broLineColor,
				AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_brolinechart_line_color));
		xTextColor = ta.getColor(R.styleable.BroLineChart_xTextColor,
				AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_color_9197A6));
		yTextColor = ta.getColor(R.styleable.BroLineChart_yTextColor,
				AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_color_9197A6));
		asixColor = ta.getColor(R.styleable.BroLineChart_asixColor,
				AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_color_DCDFE8));
		pointColor = ta.getColor(R.styleable.BroLineChart_pointColor,
				AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_brolinechart_shade_color));
		pointTextColor = ta.getColor(R.styleable.BroLineChart_valueTextColor,
				AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_333333));
		girdColor = ta.getColor(R.styleable.BroLineChart_girdColor,
				AppUtils.getColorValue(mContext,cn.albeza.lib_res.R.color.lib_res_color_E9EDF5));
		shaderColor = ta.getColor(R.styleable.BroLineChart_shaderColor,
				AppUtils.getColorValue(mContext,cn.albeza.lib_res.R.color.lib_res_brolinechart_line_color));

		xTextSize = ta.getInteger(R.styleable.BroLineChart_xTextSize,
				xTextSize);
		pointTextSize = ta.getInteger(R.styleable.BroLineChart_pTextSize,
				pointTextSize);
		xLabel = ta.getString(R.styleable.BroLineChart_xLabel);
		yLabel = ta.getString(R.styleable.BroLineChart_yLabel);

	}

	/**
	 * Runs at the start of every draw, so colour or size fields changed later take effect on the
	 * next redraw.
	 */
	private void initPaint() {
		// 坐标
		asixPaint = new Paint();
		asixPaint.setColor(asixColor);
		asixPaint.setStrokeWidth(5);
		asixPaint.setAntiAlias(true);

		// 时间文字
		textPaint = new Paint();
		textPaint.setColor(xTextColor);
		textPaint.setStrokeWidth(3);
		textPaint.setTextSize(xTextSize);
		textPaint.setAntiAlias(true);

		// 点文字--值
		mTextPaint = new Paint();
		mTextPaint.setColor(pointTextColor);
		mTextPaint.setStrokeWidth(3);
		mTextPaint.setTextSize(pointTextSize);
		mTextPaint.setAntiAlias(true);

		// 网格
		gridPaint = new Paint();
		gridPaint.setColor(girdColor);
		gridPaint.setStrokeWidth(3);
		gridPaint.setAntiAlias(true);

		// 设置点
		pointPaint = new Paint();
		pointPaint.setColor(pointColor);
		pointPaint.setStrokeWidth(10);
		pointPaint.setStyle(Paint.Style.STROKE);
		pointPaint.setAntiAlias(true);

		// White fill drawn over each ringed point with the same radius: pointPaint's 10px stroke
		// spans radius 3 to 13, the fill covers up to 8, leaving a ring from 8 to 13.
		mPointPaint = new Paint();
		mPointPaint.setColor(AppUtils.getColorValue(mContext, cn.albeza.lib_res.R.color.lib_res_white));
		mPointPaint.setStrokeWidth(3);
		mPointPaint.setStyle(Paint.Style.FILL);
		mPointPaint.setAntiAlias(true);

		// 设置连接线画笔
		linePaint = new Paint();
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(10);
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);

		// 点着色部分画笔
		shaderPaint = new Paint();
		shaderPaint.setColor(shaderColor);
		shaderPaint.setAntiAlias(true);
		// Alpha is set after the colour, so the fill is faint whatever the colour's own alpha.
		shaderPaint.setAlpha(18);
	}

	public double getMax() {
		return max;
	}

	public Boolean getShowMinus() {
		return showMinus;
	}

	public String getxLabel() {
		return xLabel;
	}

	public String getyLabel() {
		return yLabel;
	}

    public boolean isyLabelToDouble() {
        return yLabelToDouble;
    }

	/**
	 * 使用贝塞尔曲线连接各点，并填充曲线下方区域
	 * 
	 * @param canvas
	 */
	private void drawScrollLine(Canvas canvas) {
		// Each pair of neighbours gets its own path: control points share the horizontal midpoint
		// and keep each end's height, giving an S-curve with flat tangents at every point; e.g.
		// points at x 40 and 340 both use control x 190.
		for (int i = 0; i < mPoints.length - 1; i++) {
			Point endPoint = mPoints[i + 1];
			Point startPoint = mPoints[i];

			int wt = (startPoint.x + endPoint.x) / 2;

			Point point3 = new Point();
			Point point4 = new Point();
			point3.y = startPoint.y;
			point3.x = wt;
			point4.y = endPoint.y;
			point4.x = wt;

			// 画曲线
			Path path = new Path();
			path.moveTo(startPoint.x, startPoint.y);
			path.cubicTo(point3.x, point3.y, point4.x, point4.y, endPoint.x,
					endPoint.y);
			canvas.drawPath(path, linePaint);

			// 沿x轴闭合路径，填充曲线下方区域
			path.lineTo(mPoints[i + 1].x, getMeasuredHeight() - marginBottom
					- 1);
			path.lineTo(mPoints[i].x, getMeasuredHeight() - marginBottom - 1);
			path.lineTo(mPoints[i].x, mPoints[i].y);
			path.close();
			shaderPaint.setShader(mShader);
			canvas.drawPath(path, shaderPaint);
		}

	}

	@Override
	public void onDraw(Canvas canvas) {

		initPaint();
		// The x axis starts at the full width and shrinks below for the x label and the end-point
		// text margins.
		xAsixLength = getMeasuredWidth();
		LogUtils.log("===============onDraw::getMeasuredWidth"+getMeasuredWidth());
		LogUtils.log("===============onDraw::getMeasuredWidth"+getMeasuredWidth() );
		LogUtils.log("currPointX =getMeasuredWidth"+ getMeasuredWidth());

		// 画x轴标题
		if (!TextUtils.isEmpty(xLabel)) {
			float x = textPaint.measureText(xLabel);
			canvas.drawText(xLabel, xAsixLength - x, getMeasuredHeight()
					- marginBottom - 10, textPaint);
			// The x label sits at the right end, so the axis stops 2px short of it.
			xAsixLength -= ((int) x + 2);
		}
		// 画y轴标题，并据此留出顶部margin
		if (!TextUtils.isEmpty(yLabel)) {
			Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
			float fontBgHeight = fontMetrics.bottom - fontMetrics.top;
			// The y label's text height plus 60 becomes the top margin, and the label baseline is
			// drawn at a third of that margin.
			marginTop = (int) (fontBgHeight + 60);
			canvas.drawText(yLabel, marginLeft, (marginTop / 3), textPaint);
		}
		canvas.drawLine(0, getMeasuredHeight() - marginBottom, xAsixLength,
				getMeasuredHeight() - marginBottom, asixPaint);

		// 若无数据，则返回不画点
		if (datas == null || datas.length <= 0) {
			return;
		}

		// y轴减去margin
		yAsixLength = getMeasuredHeight() - marginBottom - marginTop;

		// 第一个点的值
		String mPmLeft = "";
		// 第一个点的值超过一万时按万为单位显示
		if (Double.parseDouble(datas[0]) >= 1000
				* 10) {
			mPmLeft = MoneyUtils.formatTwoDecimals(String.valueOf(Double.parseDouble(datas[0]) / 10000));
		} else {
			mPmLeft = String.valueOf(datas[0]);
		}
		// 第一个点的值宽度
		int mPmWidthLeft = (int) mTextPaint.measureText(mPmLeft);
		// 第一个点的xString宽度
		int mPxWidthLeft = (int) (mTextPaint.measureText(xString.isEmpty() ? "" : xString.get(0)));
		LogUtils.log("currPointX pointMarginLeft=" +pointMarginLeft);
		// The left point margin is the wider of the first value text and the first x label, so
		// neither is cut at the left edge.
		if(mPmWidthLeft<=mPxWidthLeft){
            pointMarginLeft = mPxWidthLeft;
        }else{
            pointMarginLeft = mPmWidthLeft;
        }
		LogUtils.log("currPointX pointMarginLeft=" + pointMarginLeft);

		String mPmRight = "";
		if (Double.parseDouble(datas[datas.length - 1]) >= 1000
				* 10) {
			mPmRight = MoneyUtils.formatTwoDecimals(
							String.valueOf(Double.parseDouble(datas[datas.length - 1]) / 10000));
		} else {
			mPmRight = String.valueOf(datas[datas.length - 1]);
		}
		// 最后一个点的值宽度
		int mPmWidthRight = (int) mTextPaint.measureText(mPmRight);
		// 第一个点的xString宽度
		int mPxWidthRight = (int) (mTextPaint.measureText(xString.isEmpty() ? "" : xString.get(0)));

		// The right margin likewise takes the wider of the last value text and the x label width
		// measured above.
		if(mPmWidthRight<=mPxWidthRight){
            pointMarginRight = mPxWidthRight;
        }else{
            pointMarginRight = mPmWidthRight;
        }


		offsetLeft = marginLeft;
		// x轴减去两个（第一个点的值/3*2）的margin与最大点的值（最后一个点值/3*2）margin
		// 防止出现值折断现象
		xAsixLength = xAsixLength - pointMarginLeft * 2 / 3
				- pointMarginRight * 2 / 3;

		// 将x轴去除两边margin后的长度分成（点个数-1）份
		int xUnit = datas.length > 1 ? xAsixLength / (datas.length - 1) : 0;

		mPoints = new Point[datas.length];
		double mpointY;
		for (int i = 0; i < datas.length; i++) {
			// 点的横坐标：左侧margin的2/3加上点序号乘以单位长度
			int currPointX = i * xUnit + pointMarginLeft
					* 2 / 3;
			LogUtils.log("currPointX ="+currPointX);

			// Shifted values are used when the data has negatives, so max must then be the range
			// span, which setMax(String[]) provides.
			if (min < 0) {
				if (minDatas[i].contains(".")) {
					mpointY = Double.parseDouble(minDatas[i]);
				} else {
					mpointY = Integer.parseInt(minDatas[i]);
				}
			} else {
				if (datas[i].contains(".")) {
					mpointY = Double.parseDouble(datas[i]);
				} else {
					mpointY = Integer.parseInt(datas[i]);
				}
			}
            // 当前y轴坐标减去当前数据点高度，结果为折线的竖线Y坐标线
			int currPointY = (int) (yAsixLength - mpointY * yAsixLength / max + marginTop);
			// 存点的坐标
			mPoints[i] = new Point(currPointX, currPointY);
			// 画竖线网格线，这里仅为竖线
			if (showGrid) {
				canvas.drawLine(currPointX, getMeasuredHeight() - marginBottom,
						currPointX, marginTop / 2, gridPaint);
			}

		}
		//贝塞尔曲线实现
		drawScrollLine(canvas);

		// 画点
		for (int i = 0; i < datas.length; i++) {
			// 点外边框
			canvas.drawCircle(mPoints[i].x, mPoints[i].y - 2, radius,
					pointPaint);
			// 点内边框
			canvas.drawCircle(mPoints[i].x, mPoints[i].y - 2, radius,
					mPointPaint);
			// 点的值
			String y = "";

			double yy = Double.parseDouble(datas[i]);

            // With yLabelToDouble the shown text is the value divided by 10000; otherwise both
            // branches format the raw string the same way.
            if (yLabelToDouble) {
                y = DecimalUtils.formatToTwoDecimals(String.valueOf(yy / 10000));
            } else if (datas[i].contains(".")) {
				y = DecimalUtils.formatToTwoDecimals(datas[i]);
			} else {
				y = DecimalUtils.formatToTwoDecimals(datas[i]);
			}
			float mPm = mTextPaint.measureText(y);
			textWidth = mTextPaint.measureText(y);
			// 图标线条点值显示若与y轴间隔不足margin，故做调整
			if (i == 0) {
				if (mPoints[i].x - mPm / 2 < 0) {
					canvas.drawText(y, 2, mPoints[i].y - 30, mTextPaint);
				} else {
					canvas.drawText(y, mPoints[i].x - mPm / 2,
							mPoints[i].y - 30, mTextPaint);
				}
				/*
				 * :若与x轴右侧间隔不足margin，故做调整
				 */
			} else if (i == datas.length - 1) {
				if (mPoints[i].x + mPm / 2 > getMeasuredWidth()) {
					canvas.drawText(y,
							getMeasuredWidth() - textWidth,
							mPoints[i].y - 30, mTextPaint);
				} else {
					canvas.drawText(y, mPoints[i].x - textWidth / 2,
							mPoints[i].y - 30, mTextPaint);
				}
			} else {
				canvas.drawText(y,
						mPoints[i].x - mPm / 2,
						mPoints[i].y - 30, mTextPaint);
			}
			if (xString != null && xString.size() > 0) {
				// 画横坐标文字
				textWidth = textPaint.measureText(xString.get(i));
				canvas.drawText(xString.get(i),
						mPoints[i].x - textWidth / 2, getMeasuredHeight()
								- marginBottom / 2, textPaint);
			}

		}
	}



	/**
	 * 设置x轴横坐标中数据
	 *
	 * @param datas
	 */
	public void setDatas(String[] datas) {
		// Null or empty input leaves the previous data and minimum untouched and requests no
		// redraw.
		if (datas == null || datas.length <= 0) {
			return;
		}
		// Any unparsable entry throws NumberFormatException before the fields change.
		List<Double> string2Double = string2Double(datas);
		min = Collections.min(string2Double);
		this.datas = new String[datas.length];
		if (min < 0) {
			minDatas = new String[datas.length];
		}
		for (int i = 0; i < datas.length; i++) {
			if (min < 0) {
				minDatas[i] = String
						.valueOf(Double.parseDouble(datas[i]) - min);
			}
			this.datas[i] = datas[i];
		}
		invalidate();
	}

	/**
	 * Non-positive values are ignored, but a redraw is still requested.
	 */
	public void setMax(int max) {
		if (max > 0) {
			this.max = max;
		}
		invalidate();
	}

	/**
	 * 是否画点所在的一个坐标轴
	 *
	 * @param show
	 */
	public void setShowGrid(boolean show) {
		// No redraw is requested; the change shows on the next draw.
		this.showGrid = show;
	}

	public void setShowMinus(Boolean showMinus) {
		this.showMinus = showMinus;
	}

	/**
	 * 设置x轴点坐标点效果
	 *
	 * @param xString
	 */
	public void setXString(List<String> xString) {
		this.xString.clear();
		this.xString.addAll(xString);
		invalidate();
	}

	/**
	 * 设置y轴点坐标效果
	 *
	 * @param yString
	 */
	public void setYString(List<String> yString) {
		this.yString.clear();
		this.yString.addAll(yString);
		invalidate();
	}

	/**
	 * 设置x轴标题
	 *
	 * @param xLabel
	 */
	public void setxLabel(String xLabel) {
		// Unlike setyLabel, this does not invalidate, so the label appears on the next draw.
		this.xLabel = xLabel;
	}

	/**
	 * 设置y轴标题
	 *
	 * @param yLabel
	 */
	public void setyLabel(String yLabel) {
		this.yLabel = yLabel;
		invalidate();
	}

    public void setyLabelToDouble(boolean isToDouble) {
        this.yLabelToDouble = isToDouble;
        invalidate();
    }

    /**
     * Returns null for null or empty input, so callers check emptiness first; each entry must
     * parse as a double.
     */
    public List<Double> string2Double(String[] values){
		List<Double> list= null;
		if (values == null || values.length == 0) {
			return list;
		}
			list = new ArrayList<Double>();
		for(String st : values)
		{
			list.add(Double.parseDouble(st));
		}
		return list;
	}

	public void setMax(String max) {
		if (!TextUtils.isEmpty(max)) {
			// Strings without a dot go through Integer.parseInt, so they must fit an int; anything
			// parsing to zero or less resets max to 100.
			if (max.contains(".")) {
				this.max = Double.parseDouble(max);
			} else {
				this.max = Integer.parseInt(max);
			}
		}
		if (this.max <= 0) {
			this.max = 100;
		}
		invalidate();
	}

	public void setMax(String[] values) {
		// When negatives are hidden, negative entries in the caller's array are overwritten in
		// place with "0" or "0.00", matching whether they had a decimal point.
		if (!showMinus && values != null) {
			for (int i = 0; i < values.length; i++) {
				float num = 0;
				if (num > Float.parseFloat(values[i])) {
					if (values[i].contains(".")) {
						values[i] = "0.00";
					} else {
						values[i] = "0";
					}
				}
			}
		}
		if (values == null || values.length <= 0) {
			return;
		}
		List<Double> string2Double = string2Double(values);
		double min = Collections.min(string2Double);// 比较得到最小值
		double max = Collections.max(string2Double);// 比较得到最大值
		// With negatives the range is the span, e.g. -20..80 gives 100, matching the shifted data;
		// otherwise 20% headroom is added, e.g. 50 gives 60, and all zeros give 100.
		if (min < 0) {
			this.max = max - min;
		} else {
			// 最大的值 + 最大值/5
			if (max == 0) {
				this.max = 100;
			} else {
				this.max = (max + max / 5);
			}

		}
		invalidate();
	}

}
