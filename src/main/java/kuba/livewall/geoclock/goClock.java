/*
 * A live wallpaper that draws a geometric clock in which each hand is a line through the center
 * spanning the whole screen, with a marker (circle, cross or square) where the hand crosses a ring
 * of `radius`. The engine reads its settings from shared preferences in its constructor and again
 * on every change. These settings fix the step resolution, the refresh delay, the line width, the
 * text size, the hour adjustment and the scroll parallax. drawFrame locks the surface, calls
 * drawClocks, and reposts itself through the Handler after pDelayMS while visible; visibility,
 * surface and offset callbacks each force an immediate frame. drawClocks computes the time fields,
 * and drawGeoClock then recomputes the layout before drawGeoHands uses both.
 */
package kuba.livewall.geoclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.TimeZone;

public class goClock extends WallpaperService 
{
	/**
	 * Name of the SharedPreferences file the engine reads and listens to; mode 0 below opens it as
	 * private.
	 */
	public static final String SHARED_PREFS_NAME="clocksettings";
	
	public void onCreate() 
	{
		super.onCreate();
	}
	
	public void onDestroy() 
	{
	    super.onDestroy();
	}
	    
	public Engine onCreateEngine() 
	{
	    return new ClockEngine();
	}   
	
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
	    
	/**
	 * One engine per wallpaper instance. Its fields carry state between methods: drawClocks sets
	 * hrs/min/sec and h/m/s, drawGeoClock sets the layout fields, and drawGeoHands and the text
	 * methods read both within the same frame.
	 */
	class ClockEngine extends Engine implements SharedPreferences.OnSharedPreferenceChangeListener
	{   
		private final Handler mHandler = new Handler();
	    private final Paint shadPaint = new Paint();
	    private final Paint bluePaint = new Paint();
	    private final Paint greenPaint = new Paint();
	    private final Paint redPaint = new Paint();
	    private final Paint grayPaint = new Paint();
	    private final Paint yellPaint = new Paint();
	    private final Paint greenLine = new Paint();
	    private final Paint yellLine = new Paint();
	    private final Paint blueLine = new Paint();
	    private final Paint redLine = new Paint();
	    private final Paint whiteLine = new Paint();
	    private final Paint grayLine = new Paint();
	    private final Paint recPaint = new Paint();
	    private final Paint gridLine = new Paint();
	    private final Paint swissLogo = new Paint();
	    /**
	     * Launcher scroll fraction from onOffsetsChanged, 0 to 1; 0.5 leaves the clock centered.
	     */
	    private float mOffset;
	    /**
	     * -1 means no active touch; drawTouchPoint checks both coordinates for >= 0.
	     */
	    private float mTouchX = -1;
	    private float mTouchY = -1;
	    private float lastTouchX = 0;
	    private float lastTouchY = 0;
	    /**
	     * Hand positions in hours (0 to 24) and minutes and seconds (0 to 60), with fractions set
	     * by the pSteps* resolution.
	     */
	    private float hrs;
		private float min;
		private float sec;
		/**
		 * Two-digit zero-padded strings for the digital readouts.
		 */
		private String h;
		private String m;
		private String s;
		private String d;
		private String mo;
	    private float mCenterX;
		private float mCenterY;
		private float mWidth;
		private float mHeight;	
		private float topMark;
		private float botMark;
		private float leftMark;
		private float rightMark;
		/**
		 * Horizontal translation applied in drawClocks; drawFullLogoText negates it to get back to
		 * the screen's left edge.
		 */
		private float x_trans;
		private float maxSize;
		private float minSize;
		private float pi = (float)Math.PI;
		private float pihalf = pi / 2f;	
		private float pi2 = pi * 2f;
	    private float xScale;
	    private float yScale;
	    private int radius;
	    private int maxrad;
	    
	    int pSelClock = 0;
	    int pDirection = 1;
	    int pStepsHour = 60;
	    int pStepsMin = 1;
	    int pStepsSec = 1;
	    /**
	     * Milliseconds between frames, passed to postDelayed in drawFrame.
	     */
	    int pDelayMS = 200;
	    int pLineWidth = 6;
	    int pTextSize = 30;
	    int pBackgID = 1;
	    int pTouch = 0;
	    int pTimeAdjust = 0;
	    boolean pSecHand = true;
	    float pTimeAdjHrs = 0;
	    float pClockSize = 0.8f;
	    /**
	     * Parallax multiplier for scrolling; 0 keeps the clock fixed at the center.
	     */
	    float pOffSet = 1.2f;
	    
	    Context context = getApplicationContext();
	    final String artwsw = getResources().getString(R.string.artware_software);
	    /**
	     * Built once when the engine is constructed, with a leading space so it joins the logo
	     * text.
	     */
	    String vern = " " + getVersion();
	    
	    private final Runnable mDrawClock = new Runnable() {
	        public void run() {
	            drawFrame();
	        }
	    };
	    /**
	     * Gates the rescheduling in drawFrame, so frames stop while hidden.
	     */
	    private boolean mVisible;
	    
	    private SharedPreferences mPrefs = goClock.this.getSharedPreferences(SHARED_PREFS_NAME, 0);
	    
	    ClockEngine() {
	    	// Field initializers, including mPrefs, have already run when this body starts, so the
	    	// prefs can be read here.
	    	setDefaults();                                                              // defaults first, the saved prefs below override them
	    	mPrefs.registerOnSharedPreferenceChangeListener(this);
	    	onSharedPreferenceChanged(mPrefs, null);                                    // load the current selected clock Prefs.
	    	
	    	// The paints are configured after the prefs load, so pLineWidth and pTextSize already
	    	// hold the saved values; later changes reach the paints through setLineWidth and
	    	// setTextSz.
	    	recPaint.setColor(0x50AAAAAA);
	        recPaint.setStyle(Style.FILL);
	        
	    	swissLogo.setColor(0xDD707000);
	    	swissLogo.setAntiAlias(true);
	    	swissLogo.setTextSize(30);
	    	
	        greenLine.setColor(0xDD44FF44);
	        greenLine.setAntiAlias(true);
	        greenLine.setStrokeWidth(3);
	        greenLine.setStrokeCap(Cap.ROUND);
	        greenLine.setStyle(Style.FILL);
	        greenLine.setTextSize(pTextSize);

	        redLine.setColor(0xDDFF0000);
	        redLine.setAntiAlias(true);
	        redLine.setStrokeWidth(3);
	        redLine.setStrokeCap(Cap.ROUND);
	        redLine.setStyle(Style.FILL);
	        redLine.setTextSize(pTextSize);
	        
	        blueLine.setColor(0xDD0066FF);
	        blueLine.setAntiAlias(true);
	        blueLine.setStrokeWidth(3);
	        blueLine.setStrokeCap(Cap.ROUND);
	        blueLine.setStyle(Style.FILL);
	        blueLine.setTextSize(pTextSize);
	        
	        yellLine.setColor(0xDDFFFF00);
	        yellLine.setAntiAlias(true);
	        yellLine.setStrokeWidth(3);
	        yellLine.setStrokeCap(Cap.ROUND);
	        yellLine.setStyle(Style.FILL);
	        yellLine.setTextSize(pTextSize);
	        
	        whiteLine.setColor(0xFFA0A0A0);
	        whiteLine.setAntiAlias(true);
	        whiteLine.setStrokeWidth(3);
	        whiteLine.setStrokeCap(Cap.ROUND);
	        whiteLine.setStyle(Style.FILL);
	        whiteLine.setTextSize(pTextSize);
	        
	        shadPaint.setColor(0xFF000000);
	        shadPaint.setAntiAlias(true);
	        shadPaint.setStrokeWidth(pLineWidth / 2);
	        shadPaint.setStrokeCap(Cap.ROUND);
	        shadPaint.setStyle(Style.STROKE);
	        
	        greenPaint.setColor(0xFF44FF44);
	        greenPaint.setAntiAlias(true);
	        greenPaint.setStrokeWidth(pLineWidth);
	        greenPaint.setStrokeCap(Cap.ROUND);
	        greenPaint.setStyle(Style.STROKE);
	           
	        redPaint.setColor(0xFFFF0000);
	        redPaint.setAntiAlias(true);
	        redPaint.setStrokeWidth(pLineWidth);
	        redPaint.setStrokeCap(Cap.ROUND);
	        redPaint.setStyle(Style.STROKE);
	        
	        bluePaint.setColor(0xFF0066FF);
	        bluePaint.setAntiAlias(true);
	        bluePaint.setStrokeWidth(pLineWidth);
	        bluePaint.setStrokeCap(Cap.ROUND);
	        bluePaint.setStyle(Style.STROKE);
	        
	        yellPaint.setColor(0XFFFFFF00);
	        yellPaint.setAntiAlias(true);
	        yellPaint.setStrokeWidth(pLineWidth);
	        yellPaint.setStrokeCap(Cap.ROUND);
	        yellPaint.setStyle(Style.STROKE);
	        
	        grayPaint.setColor(0XFF808080);
	        grayPaint.setAntiAlias(true);
	        grayPaint.setStrokeWidth(pLineWidth / 2);
	        grayPaint.setStrokeCap(Cap.ROUND);
	        grayPaint.setStyle(Style.STROKE);
	        
	        grayLine.setColor(0XFF808080);
	        grayLine.setAntiAlias(true);
	        grayLine.setStrokeWidth(2);
	        grayLine.setStrokeCap(Cap.ROUND);
	        grayLine.setStyle(Style.STROKE);
	        
	        gridLine.setColor(0XDD404040);
	        gridLine.setStrokeWidth(1);
	        gridLine.setStrokeCap(Cap.ROUND);
	        gridLine.setStyle(Style.STROKE);
	        
	    }
	    	    
		/**
		 * Covers every text paint except swissLogo, whose size stays 30.
		 */
		void setTextSz(int sz){
			blueLine.setTextSize(sz);
	        redLine.setTextSize(sz);
	        greenLine.setTextSize(sz);
	        yellLine.setTextSize(sz);
	        grayLine.setTextSize(sz);
	        whiteLine.setTextSize(sz);
		}
		
		/**
		 * Integer division halves the shadow and center-dot widths, so odd widths round down: 5
		 * gives 2.
		 */
		void setLineWidth(int width){
			shadPaint.setStrokeWidth(width / 2);
	        bluePaint.setStrokeWidth(width);
	        redPaint.setStrokeWidth(width);
	        greenPaint.setStrokeWidth(width);
	        yellPaint.setStrokeWidth(width);
	        grayPaint.setStrokeWidth(width / 2);
		}
	    
		/**
		 * The key is ignored and all five prefs are reread each time, which is why the constructor
		 * can call this with null. The values are stored as strings, so a non-numeric value makes
		 * Integer.parseInt throw NumberFormatException.
		 */
		public void onSharedPreferenceChanged(SharedPreferences prefs,String key) {
			float adjustHrs;
			int adjust;
			String strline,ststep,strtext,stradjust,stroffset;
			stradjust = prefs.getString("clocks_adjust", "0");
			strline = prefs.getString("clocks_line", "6");
			strtext = prefs.getString("clocks_text", "30");
			ststep = prefs.getString("clocks_steps", "0");
			stroffset  = prefs.getString("clocks_offset", "1");

		    // In mode 1 the minute hand moves 30 times a minute; with the second hand shown,
		    // seconds move in 20 sub-steps per second at a 20 ms refresh. In any other mode
		    // minutes and seconds jump whole units. The hour hand is always 60 steps per hour.
		    switch (Integer.parseInt(ststep)) {
			    case 1:                                                                        // fast smooth
			    	pStepsHour = 60;
				    pStepsMin = 30;
				    if (pSecHand == true) {
					    pStepsSec = 20;
					    pDelayMS = 20;                                                         // screen refresh
				    }     
				    else {
				    	pStepsSec = 1;
					    pDelayMS = 200;                                                        // screen refresh
				    }				   
					break;					
				default:                                                                       // min. refresh
					pStepsHour = 60;
				    pStepsMin = 1;
				    pStepsSec = 1;
				    pDelayMS = 150;
					break;
			}
			adjust = Integer.parseInt(stradjust);                                              // default =0
			// -99 and 99 encode half-hour shifts; any other value is whole hours, so 3 becomes
			// +3.0 h.
			switch (adjust) {
				case -99:
					adjustHrs  = -0.5f; 
					break;
				case 99:
					adjustHrs  = 0.5f; 
					break;
				default:
					adjustHrs = adjust; 
					break;
			}
			pTimeAdjHrs = adjustHrs;
			pLineWidth = Integer.parseInt(strline);
			setLineWidth(pLineWidth);
			pTextSize = Integer.parseInt(strtext);
			setTextSz(pTextSize);
			
			// Only 2 turns parallax off; every other value gives 1.25.
			switch (Integer.parseInt(stroffset)) {
				case 1:                                                                        
					pOffSet = 1.25f;
					break;	
				case 2:                                                                        
					pOffSet = 0f;
					break;		
				default:                                                                       
					pOffSet = 1.25f;
					break;	
			}
	    }
	    
	    @Override
	    public void onCreate(SurfaceHolder surfaceHolder) {
	        super.onCreate(surfaceHolder);
	        // Touch events are only enabled when pTouch is 1 at surface creation; setDefaults sets
	        // it to 1.
	        if (pTouch == 1){
	        	setTouchEventsEnabled(true);
	        }
	    }
	    
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // Removing the pending frame stops the loop from drawing after destruction, and
	        // unregistering stops preference callbacks.
	        mHandler.removeCallbacks(mDrawClock);
	        mPrefs.unregisterOnSharedPreferenceChangeListener(this);
	    }

	    @Override
	    public void onVisibilityChanged(boolean visible) {
	        mVisible = visible;
	        // Drawing on becoming visible restarts the delayed loop; hiding cancels the pending
	        // frame.
	        if (visible) {
	            drawFrame();
	        } else {
	            mHandler.removeCallbacks(mDrawClock);
	        }
	    }
	    
	    @Override
	    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	        super.onSurfaceChanged(holder, format, width, height);
	        mCenterX = width / 2.0f;
	        mCenterY = height / 2.0f;
	        mHeight = height;
	        mWidth = width;
	        // drawGeoClock overwrites maxSize and minSize each frame with values based on 90% of
	        // these dimensions.
	        maxSize = Math.max(mHeight, mWidth);
	        minSize = Math.min(mHeight, mWidth);
	        drawFrame();
	    }

	    @Override
	    public void onSurfaceCreated(SurfaceHolder holder) {
	        super.onSurfaceCreated(holder);
	    }

	    @Override
	    public void onSurfaceDestroyed(SurfaceHolder holder) {
	        super.onSurfaceDestroyed(holder);
	        mVisible = false;
	        mHandler.removeCallbacks(mDrawClock);
	    }
	    
	    @Override
	    public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
	        mOffset = xOffset;
	        drawFrame();
	    }
	    
	    @Override
	    public void onTouchEvent(MotionEvent event) {
		    // The touch point is kept only while this condition holds; any other action resets it
		    // to -1.
		    if (event.getAction() == (MotionEvent.ACTION_MOVE | MotionEvent.ACTION_DOWN)) {
		        mTouchX = event.getX();
		        mTouchY = event.getY();
		    } 
		    else {
		        mTouchX = -1;
		        mTouchY = -1;
		    }
		    super.onTouchEvent(event);
	    }

			    
		void drawFrame() {	        	 
		    final SurfaceHolder holder = getSurfaceHolder();
		    Canvas c = null;
		    try {
		        // lockCanvas can return null, for example before the surface is ready; the frame
		        // is then skipped but still rescheduled.
		        c = holder.lockCanvas();
		        if (c != null) {
		        	drawClocks(c);
		        }
		    } finally {
		        // Posting in finally releases the canvas even if drawing throws.
		        if (c != null) holder.unlockCanvasAndPost(c);
		    }
		    // Clearing first keeps at most one frame pending, even though several callbacks call
		    // drawFrame directly.
		    mHandler.removeCallbacks(mDrawClock);
		    if (mVisible) mHandler.postDelayed(mDrawClock, pDelayMS);
		} 
	    
		void drawClocks(Canvas c) {  
			c.save();	                
	        long mil = System.currentTimeMillis();
        	
        	TimeZone local_tz = TimeZone.getDefault();
        	int timeZoneOffset = local_tz.getOffset(mil);                                      // considerar DST
        	
        	
	        // ssec counts step ticks: with pStepsSec 20 a tick is 50 ms, and (ssec % 1200) / 20
	        // runs from 0 to 59.95 in steps of 0.05. With 1 step, whole seconds.
	        long ssec = mil / (1000/ pStepsSec);
	        // Seconds are taken from the raw UTC millis, before the zone and preference offsets
	        // are added below.
	        long sec60 = (mil / 1000) % 60;
	        sec = (float) (ssec % (pStepsSec*60)) / (pStepsSec);
	        s = String.valueOf(sec60);    
	        if (sec60 < 10) s = String.valueOf(0).concat(String.valueOf(sec60));
	                		        
	        // Adds the zone offset including DST, plus the preference adjustment: 0.5 h adds
	        // 1800000 ms.
	        mil = mil + timeZoneOffset + (long) (pTimeAdjHrs * 3600000f);                      // adjust by pref settings
	        // With pStepsMin 30 a tick is 2000 ms; at mm:34 and 10 s, mmin % 1800 = 34*30 + 5 =
	        // 1025, so min = 34.17.
	        long mmin = mil / (60000 / pStepsMin);
	        long min60 = (mil/ 60000) % 60;  
	        min = (float) (mmin % (pStepsMin * 60)) / (pStepsMin);
	        m = String.valueOf(min60);
	        if (min60 < 10) m = String.valueOf(0).concat(String.valueOf(min60));	         

	        // Hour ticks are 60000 ms, and hrs runs from 0 to 24: 13:30 gives 13.5, which
	        // drawGeoHands places at the same angle as 1.5.
	        long hhrs = mil / (3600000 / pStepsHour);
	        long hrs24 = (mil /3600000) % 24;  
	        hrs = (float) (hhrs % (pStepsHour * 24)) / (pStepsHour);
	        h = String.valueOf(hrs24);
	        if (hrs24 < 10) h = String.valueOf(0).concat(String.valueOf(hrs24));	

	        c.drawColor(0xFF000000);                                                           // default wall color
        	// With pOffSet 1.25 the shift is at most 75 px: mOffset 0 gives mCenterX - 75, 0.5
        	// gives mCenterX, and 1 gives mCenterX + 75. The translate below uses the same
        	// expression.
        	x_trans = (mCenterX - pOffSet * ((0.5f - mOffset) * 120));                         // add offset when scrolling wallpaper
        	c.translate(mCenterX - pOffSet * ((0.5f - mOffset) * 120), mCenterY);             // translate to center + when scrolling wallpaper if pref.enabled
        		
        	drawGeoClock(c);
	        	
	        c.restore();	        
	        drawTouchPoint(c);                                                                 // in screen coordinates, as the touch point
	    }
		
        /**
         * The marks are 90% of the half-dimensions. For a 1080x1920 surface, xScale is 972 and
         * yScale is 1728, so radius = 972 / 2.8 * 0.8 = 277 and maxrad = 1728.
         */
        void drawGeoClock(Canvas c){
        	int factor = 1;
    		c.drawLine(-maxrad,0,maxrad,0, gridLine);                                          // draw the grid
    		c.drawLine(0,maxrad,0,-maxrad, gridLine);
    		c.drawCircle(0, 0, radius, gridLine);
    		
    		topMark = (-mHeight/ 2f) * 0.90f;
    		botMark = (mHeight / 2f) * 0.90f;	
    		leftMark = (-mWidth / 2f) * 0.90f;
    		rightMark = (mWidth / 2f ) * 0.90f;
    		xScale = rightMark - leftMark;
    		yScale = botMark - topMark;
    		maxSize = Math.max(xScale, yScale);
    		minSize = Math.min(xScale, yScale);
    		radius = (int) (minSize / 2.8d * pClockSize);
    		maxrad = (int)(maxSize * factor);

    		drawGeoHands(c);

    		drawFullLogoText(c," GeoMetric Clock");
        }
        
        /**
         * Each hand runs from -end to +end through the center, with half-length maxSize, so it
         * crosses the whole screen. The angle is value*2π/period - π/2, so zero points up because
         * canvas y grows downward: 3 h gives 0 rad, which points right. pDirection -1 mirrors the
         * x axis.
         */
        void drawGeoHands(Canvas c) {
			float rad = maxSize;
			// Marker size tracks the line width with a floor: width 6 gives (int) 9.9 = 9, which
			// is raised to 10.
			int csize = (int) (1.65f * pLineWidth);
			if (csize < 10) csize = 10;

			float alpha_hrs = hrs *pi2 / 12 - pihalf;               
			float xhf = (float)(pDirection * rad * Math.cos(alpha_hrs));  
			float yhf = (float)(rad * Math.sin(alpha_hrs));
			c.drawLine(-xhf,-yhf,xhf, yhf, redPaint);	       
			// Scaling the hand's far end by radius/rad places the marker on the ring, in the
			// hand's direction.
			float xe = radius * xhf / rad;   
			float ye = radius * yhf / rad;
		    c.drawCircle(xe, ye, csize, greenPaint);
			
			float alpha_min = min * pi2 /60f - pihalf;     
			float xm = (float)(pDirection * rad * Math.cos(alpha_min));  
			float ym = (float)(rad * Math.sin(alpha_min));
			c.drawLine(-xm,-ym,xm, ym, bluePaint);
			xe = radius * xm / rad;   
			ye = radius * ym / rad;
			drawCross(c,xe,ye,csize,yellPaint); 
			
			if (pSecHand) {				                                                       // show the sec. hand ?
				float alpha_sec = sec * pi2 /60f - pihalf; 	                    
				float xs = (float)(pDirection * rad* Math.cos(alpha_sec));  
				float ys = (float)(rad * Math.sin(alpha_sec));			    		
				c.drawLine(-xs,-ys,xs, ys, greenPaint);
				xe = radius * xs / rad;   
				ye = radius * ys / rad;
				drawSquare(c,xe,ye,csize,bluePaint); 	
			}
			// draw the center shadowed points ----------------------------------------------------
	    	c.drawCircle(1,1,(pLineWidth / 2) + 1, shadPaint);
	    	c.drawCircle(0,0,(pLineWidth / 2) + 1, grayPaint);
	    	
			// Digi time ----------------------------------------------------------------------------
		       if (xScale < yScale){
		    	   showVertDigGeoTime(c, 0, -yScale/3);
		       }
		       else {
		    	   showVertDigGeoTime(c, xScale/3,0);
		       }
		              
		}
        

        void setDefaults(){
        	// pTouch set to 1 here replaces the field's 0 and is what lets onCreate enable touch
        	// events.
        	pSelClock = 1;
        	pDirection = 1;
        	pStepsHour = 60;
        	pStepsMin = 1;
        	pStepsSec = 1;
        	pTimeAdjust = 0;
        	pLineWidth = 6;
        	pTextSize = 30;
        	pBackgID = 1;
        	pTouch = 1;

        	pClockSize = 0.8f;
            pOffSet = 1.2f;
        }
        
		// ------- Basic shapes ------------------
        
		void drawSquare(Canvas c, float x, float y, int d, Paint  color){
			// Outline of a square whose side is 2d, centered on (x, y).
			c.drawLine(x-d,y-d,x+d,y-d,color);
			c.drawLine(x+d,y-d,x+d,y+d,color);
			c.drawLine(x+d,y+d,x-d,y+d,color);
			c.drawLine(x-d,y+d,x-d,y-d,color);
		}
		
		void drawCross(Canvas c, float x, float y, int d, Paint  color){
			// Plus sign with arms of length d from (x, y).
			c.drawLine(x-d,y,x+d,y,color);
			c.drawLine(x,y-d,x,y+d,color);
		}
		
// ----- dig. text -----------------------------------
		
		void drawTime(Canvas c, float xPos, float yPos) {
			// The pixel offsets are fixed and do not scale with the text size.
			c.drawText(h,xPos-31,yPos,redLine);
			c.drawText(m,xPos-4,yPos,yellLine);
			c.drawText(s,xPos+24,yPos,blueLine);
		}
		
		/**
		 * Called by drawTouchPoint with screen coordinates.
		 */
		void showTouchTime(Canvas c, float xPos, float yPos) {
			c.drawText(h,xPos-37,yPos,greenLine);
			c.drawText(m,xPos-11,yPos,yellLine);
			c.drawText(s,xPos+15,yPos,blueLine);
		}
		
		void showDigitalTime(Canvas c, float xPos, float yPos) {
			// Without seconds, the hour and minute are shifted right to stay roughly centered on
			// xPos.
			if (pSecHand == true){                                                              // sec moved after min
				c.drawText(h,xPos-37,yPos,greenLine);
				c.drawText(m,xPos-11,yPos,yellLine);
				c.drawText(s,xPos+15,yPos,blueLine);
			}
			else {
				c.drawText(h,xPos-22,yPos,greenLine);
				c.drawText(m,xPos+4,yPos,yellLine);
			}
		}
		
		void showVertDigGeoTime(Canvas c, float xPos, float yPos){			
			// Stacks hours, minutes and seconds one text size apart, moved left by half the text
			// size; seconds are shown even when the hand is hidden.
			float xp =  xPos - pTextSize * 0.5f;
			float yh = pTextSize;
			c.drawText(h,xp,yPos-yh,greenLine);
			c.drawText(m,xp,yPos,yellLine);
			c.drawText(s,xp,yPos+yh,blueLine);
		}
		
		void drawFullLogoText(Canvas c, String name) {
	        int xPos, yPos;
	        // In translated coordinates, mHeight/2 is the bottom edge and -x_trans the left edge,
	        // so the text's baseline sits at the bottom-left corner whatever the scroll.
	        yPos = (int) (mHeight/2f);		      
	        xPos= (int) (-x_trans);
            c.drawText(vern + name + "  (swiss+made)  " + artwsw, xPos, yPos, swissLogo);
		}
		
	    String getVersion() {
	    	// "." is returned when the package lookup fails.
	    	String vn = ".";
	    	try {
	    		vn = goClock.this.getPackageManager().getPackageInfo(goClock.this.getPackageName(), 0).versionName;
	        } catch (PackageManager.NameNotFoundException e) {
	        }
	    	return vn; 
	    	
	    }
	                	        
	    
	    void drawTouchPoint(Canvas c) {
	        if (pTouch == 1 && mTouchX >= 0 && mTouchY >= 0) {
	            // Drawn 80 px above the finger so the finger does not cover the label.
	            showTouchTime(c, mTouchX, mTouchY-80);
	        }
	    }
	               
    }
	   	    
}
