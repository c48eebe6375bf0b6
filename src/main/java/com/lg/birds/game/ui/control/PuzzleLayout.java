package com.lg.birds.game.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.lg.birds.game.common.BDImage;
import com.lg.birds.game.common.BDLog;
import com.lg.birds.game.common.BDSmartLayout;
import com.lg.birds.game.ui.view.PuzzleCellView;

import java.util.ArrayList;
import java.util.Random;

/**
 ********************************************************************
 * 퍼즐맞추기 화면 컨트롤
 ********************************************************************
 */
public class PuzzleLayout extends BDSmartLayout {

    public final String TAG = "PuzzleLayout"; // 디버깅 태그
    private final int MOVE_UP       = 0; // 상
    private final int MOVE_DN       = 1; // 하
    private final int MOVE_LT       = 2; // 좌
    private final int MOVE_RT       = 3; // 우
    private final int ANI_DURATION  = 900;
    private final int ANI_SLIDE_DUR = 60;
    private int       mStateAni     = 0; // 애니메이션 상태

    private int       mBlankX;   // 빈 블럭의 x좌표
    private int       mBlankY;   // 빈 블럭의 y좌표
    private int       mDivide;   // 변의 퍼즐 조각 수
    private int       mMaxNum;   // 퍼즐 조각 총 개수

    private int       mSizeCell;  // 퍼즐 한 셀의 크기
    private int       mSizeLine;  // 테두리 선 굵기
    private int       mSizeArc;   // 테두리 원 굵기
    private int       mPosOrg;    // 테두리 원점 X,Y 좌표
    private RectF     mRectArc;   // 테두리 원 그릴 영역
    private Paint     mPaintDrawR;    // 테두리 선 그리는 paint
    private Paint     mPaintDrawA;    // 테두리 원 그리는 paint

    private int[][]   mPieceNo    = new int[6][6]; //현재 퍼즐 조각 번호 저장
    private int[][]   mOrgPieceNo = new int[6][6]; //기본 퍼즐 조각 번호 저장
    private Bitmap    mBitPuzzle; // 섞기전 퍼즐 영상

    private Handler   mhHandler;
    private IPuzzleListener plListener = null;    // 이벤트 listener

    public boolean    mIsGamePlay;    // 게임 중
    public boolean    mIsPause = true;   // 애니메이션 중
    private boolean   mShowHint = false; // 정답 보여주는 중

    private ArrayList<PuzzleCellView> alCellView = null; // 퍼즐 조각 View 리스트

    public interface IPuzzleListener {
        void PuzzleOnCompleted ();
    }

    public PuzzleLayout (Context context) {
        super(context);
        initView(context);
    }

    public PuzzleLayout (Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 화면 초기화
     */
    private void initView (Context context) {
        // A ViewGroup skips onDraw unless this flag is cleared, and onDraw draws the border.
        setWillNotDraw(false);
        mIsGamePlay = false;
        mStateAni = 0;
        mhHandler = new Handler();
        mRectArc = new RectF();
        // 펜 설정(테두리 라인)
        mPaintDrawR = new Paint();
        mPaintDrawR.setColor(Color.WHITE);
        mPaintDrawR.setStyle(Paint.Style.STROKE);
        mPaintDrawR.setAntiAlias(true);

        // 펜 설정(테두리 원)
        mPaintDrawA = new Paint();
        mPaintDrawA.setColor(Color.WHITE);
        mPaintDrawA.setStyle(Paint.Style.STROKE);
        mPaintDrawA.setAntiAlias(true);

        alCellView = new ArrayList<PuzzleCellView>();
        // 뷰 생성
        PuzzleCellView cbv;
        // The 36 views match the 6x6 arrays, so split in setPuzzle must be between 1 and 6.
        for(int i=0;i<36;i++){
            cbv = new PuzzleCellView(context);
            addView(cbv);
            alCellView.add(cbv);
        }
    }

    @Override
    protected void onDraw (Canvas canvas) {
        // Example: a 120 px cell insets the circle 20 px on each side, leaving an 80 px circle.
        int arcInterval = mSizeCell / 6; // 원의 간격
        
        int x,y, cx, cy;
        // Nothing is drawn until the shuffle animation has ended and cleared mIsPause.
        if( !mIsPause ) {
            // 테두리 원 그림
            for (y = 0; y < mDivide; y++) {
                cy = y * mSizeCell + mPosOrg;
                for (x = 0; x < mDivide; x++) {
                    cx = x * mSizeCell + mPosOrg;
                    mRectArc.set(cx + arcInterval, cy + arcInterval, cx + mSizeCell - arcInterval, cy + mSizeCell - arcInterval);
                    canvas.drawArc(mRectArc, 45, 270, true, mPaintDrawA);
                    canvas.drawArc(mRectArc, 225, 270, true, mPaintDrawA);
                }
            }
            // 사각형 영역 그림
            canvas.drawRect(0, 0, getWidth(), getHeight(), mPaintDrawR);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 선 굵기
        mSizeLine = getDefaultSize(4, 720);
        mSizeArc = getDefaultSize(6, 720);
        // The stroke is centered on the view edge, so half of it is clipped and the visible border
        // is mSizeLine wide.
        mPaintDrawR.setStrokeWidth( mSizeLine * 2);
        mPaintDrawA.setStrokeWidth(mSizeArc);

        // 퍼즐 사이즈
        mSizeCell = (w - mSizeLine * 2) / mDivide;
        mPosOrg = ((w - mSizeLine * 2) + 1 - mSizeCell * mDivide) / 2 + mSizeLine;

        // 셀 위치 다시 배치
        arrangeCellPosition(false);
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        int posX = -1, posY = -1;
        // Touches are dropped while any animation runs, before play starts, and during the hint.
        if( mStateAni <= 0){
            if( mIsGamePlay && !mIsPause && !mShowHint) {
                Point point = new Point();
                // A touch outside every cell gives -1. In Java -1 % mDivide is -1 and -1 / mDivide
                // is 0, so x becomes -1, and showCellMasked and pressPuzzleCell both ignore it.
                final int idx = getBlockIndex((int)event.getX(), (int)event.getY());
                point.x = idx % mDivide;
                point.y = idx / mDivide;
                if( event.getAction() == MotionEvent.ACTION_CANCEL )
                    posX = posY = -1;
                else if( event.getAction() == MotionEvent.ACTION_UP ){
                    posX = point.x;
                    posY = point.y;
                    pressPuzzleCell(posX, posY, true);
                    posX = posY = -1;
                }
                else {
                    posX = point.x;
                    posY = point.y;
                }
                // Down and move highlight the pieces that would slide. UP and CANCEL pass -1,
                // which clears every highlight.
                showCellMasked(posX, posY);
            }
        }

        // Always consume the event so the MOVE and UP of the same gesture keep arriving here.
        return true;
    }

    /** 셀을 가리는 화살표 표시
     * @param x 터치 블럭의 x 좌표
     * @param y 터치 블럭의 y 좌표
     */
    private void showCellMasked(int x, int y){
        int idx=0;
        boolean nthn = false;
        if( x != mBlankX && y != mBlankY ) nthn = true;
        if( x < 0 || y < 0 || x >= mDivide || y >= mDivide ) nthn = true;

        for(int i=0;i<mMaxNum;i++)
            alCellView.get(i).setStatePress(false);

        if( !nthn ) {
            int s, e;
            if (x == mBlankX) {
                if (y < mBlankY) {
                    s = y;
                    e = mBlankY - 1;
                } else {
                    s = mBlankY + 1;
                    e = y;
                }
                // Highlight from the touched cell up to, but not including, the blank. Piece
                // numbers in mPieceNo double as indices into alCellView.
                for (int i = s; i <= e; i++) {
                    idx = mPieceNo[i][x];
                    alCellView.get(idx).setStatePress(true);
                }
            }

            if (y == mBlankY) {
                if (x < mBlankX) {
                    s = x;
                    e = mBlankX - 1;
                } else {
                    s = mBlankX + 1;
                    e = x;
                }
                for (int i = s; i <= e; i++) {
                    idx = mPieceNo[y][i];
                    alCellView.get(idx).setStatePress(true);
                }

            }
        }
    }
    /**
     * 터치 위치의 블럭 위치 번호 반환
	 * @param x
	 *            터치 X 좌표
	 * @param y
	 *            터치 Y 좌표
	 * @return 블럭의 인덱스
     */
    private int getBlockIndex(int x, int y) {
        int idx=-1;
        Rect r = new Rect();
        for( int i=0;i<mMaxNum;i++ ) {
            getBlockRect(i,r);
            if( r.contains(x,y) ){
                idx = i;
                break;
            }
        }
        return idx;
    }

    /**
     * 퍼즐 설정하기
     *
     * @param bitmap 조작하기 전의 이미지(정답)
     * @param split  퍼즐 분할 개수
     */
    public void setPuzzle(Bitmap bitmap, int split, IPuzzleListener lstn) {
        mBitPuzzle = bitmap;
        mDivide = split;
        mMaxNum = mDivide*mDivide;
        int no=0;
        plListener = lstn;
        // The cell size comes from the width alone, so the bitmap is treated as square.
        final int CELL_SIZE = mBitPuzzle.getWidth() / mDivide;
        for(int h=0; h<mDivide; h++) {
            for (int w = 0; w < mDivide; w++) {
                mPieceNo[h][w] = h * mDivide + w;
                mOrgPieceNo[h][w] = h * mDivide + w;
                Bitmap copy = BDImage.cropBitmap(mBitPuzzle,w * CELL_SIZE, h * CELL_SIZE, CELL_SIZE - 1, CELL_SIZE - 1);
                alCellView.get(no++).setCellImage(copy);
            }
        }
        // The blank starts bottom-right, holding piece mMaxNum - 1, whose view arrangeCellPosition
        // hides.
        mBlankY = mBlankX = mDivide - 1;
        // The cell size follows the split, so a view already laid out works it out again here.
        mSizeCell = (getWidth() - mSizeLine * 2) / mDivide;
        mPosOrg = ((getWidth() - mSizeLine * 2) + 1 - mSizeCell * mDivide) / 2 + mSizeLine;
        arrangeCellPosition(false);
    }

    /** 퍼즐 조각 섞기
     *
     */
    public void shufflePuzzle(){
        if( mStateAni <= 0) {
            shufflePuzzleArray();

            BDLog.d(TAG, "**************************");
            for (int i = 0; i < mDivide; i++) {
                for (int k = 0; k < mDivide; k++) {
                    BDLog.d(TAG, "mPieceNo[" + i + "][" + k + "]=" + mPieceNo[i][k]);
                }
            }

            mIsPause = true;
            // The last view is the blank and is not animated.
            for (int i = 0; i < mMaxNum - 1; i++) {
                alCellView.get(i).clearState();
                animatePuzzleCell(i);
            }
            mIsGamePlay = true;
        }
    }

    /**
     * 정답 보여주기
     */
    public void showHint() {
        // Shows every piece at its solved slot and fades it over 3 seconds. Only mShowHint blocks
        // touches, and each cell's end restores the current layout.
        if( mStateAni <= 0) {
            mShowHint = true;
            arrangeCellPosition(true);
            for (int i = 0; i < mMaxNum - 1; i++) {
                final PuzzleCellView cell = alCellView.get(i);
                cell.clearState();
                Point originPoint = new Point();
                findCellPos(i, originPoint, false);
                originPoint.x = originPoint.x * mSizeCell + mPosOrg;
                originPoint.y = originPoint.y * mSizeCell + mPosOrg;

                AnimationSet set = new AnimationSet(false);
                Animation animSet = new AlphaAnimation(1.0f, 0.2f);
                animSet.setDuration(3000);
                set.addAnimation(animSet);

                cell.startAnimation(set);
                set.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationEnd(Animation animation) {
                        mShowHint = false;
                        arrangeCellPosition(false);
                    }
                });
            }
        }
    }

    /**
     * 퍼즐 조각 위치 배열 랜덤
     */
    private void shufflePuzzleArray() {
        Random rand = new Random();
        // Only legal slides are made from the solved layout, which keeps the puzzle solvable. Each
        // round moves within the blank's column, then within its row. A pick equal to the blank is
        // ignored. Slides that end back at the solved layout are made again.
        do {
            for(int i=0;i<300;i++){
                pressPuzzleCell(mBlankX,rand.nextInt(mDivide), false);
                pressPuzzleCell(rand.nextInt(mDivide), mBlankY, false);
            }
        } while (isComplete());
    }

    /**
     * 터치한 퍼즐 블럭 동작 관리
	 * @param x
	 *            블럭 x번호
	 * @param y
*            블럭 y번호
     */
    private void pressPuzzleCell(int x, int y
                                 , boolean isAni) {
        // && binds tighter than ||, so this returns for a negative index, for a cell sharing
        // neither row nor column with the blank, and for the blank itself.
        if (x < 0 || y < 0 || x != mBlankX && y != mBlankY || x == mBlankX && y == mBlankY)
            return;
        // Each step moves the blank one cell toward the touched cell, so a cell three away slides
        // three pieces in one call.
        if (x != mBlankX) {
            while (x != mBlankX) {
                int dir;
                if (x > mBlankX)
                    dir = MOVE_LT;
                else
                    dir = MOVE_RT;
                movePuzzleCell(dir, isAni);
            }
        } else {
            while (y != mBlankY) {
                int dir;
                if (y > mBlankY)
                    dir = MOVE_UP;
                else
                    dir = MOVE_DN;
                movePuzzleCell(dir, isAni);
            }
        }
    }

    /**
     * 퍼즐 블럭 수직,수평 정렬
	 * @param moveDir
     *            블럭 이동 방향
     */
    private void movePuzzleCell(int moveDir, boolean isAni) {
        if (moveDir == MOVE_UP) {
            if (mBlankY >= mDivide)
                return;
            // MOVE_UP pulls the piece below into the blank's slot and moves the blank down one
            // row. Each direction names where the piece goes, so the blank moves the opposite way.
            mPieceNo[mBlankY][mBlankX] = mPieceNo[mBlankY + 1][mBlankX];
            mBlankY++;
        }
        else if (moveDir == MOVE_DN) {
            if (mBlankY <= 0)
                return;
            mPieceNo[mBlankY][mBlankX] = mPieceNo[mBlankY - 1][mBlankX];
            mBlankY--;
        }
        else if (moveDir == MOVE_LT) {
            if (mBlankX >= mDivide)
                return;
            mPieceNo[mBlankY][mBlankX] = mPieceNo[mBlankY][mBlankX + 1];
            mBlankX++;
        }
        else if (moveDir == MOVE_RT) {
            if (mBlankX <= 0)
                return;
            mPieceNo[mBlankY][mBlankX] = mPieceNo[mBlankY][mBlankX - 1];
            mBlankX--;
        }
        if( isAni )
            slidePuzzleCell(mPieceNo[mBlankY][mBlankX], moveDir);
        // Write the blank's number only after the slide has been started, because slidePuzzleCell
        // reads the moved piece's number from this same slot. The blank always holds mMaxNum - 1.
        mPieceNo[mBlankY][mBlankX] = mMaxNum - 1;
    }

    /**
     * 퍼즐 블럭 슬라이드 애니메이션 생성
	 * @param index
	 *            퍼즐 인덱스 번호
	 * @param moveDir
*            애니메이션 동작 방향
     */
    private void slidePuzzleCell(int index, int moveDir) {
        mStateAni = 1;
        Animation animSet;
        Point originPoint = new Point();
        findCellPos(index, originPoint, false);
        int xDelta = 0, yDelta = 0;
        if (moveDir == MOVE_LT || moveDir == MOVE_RT) {
            if (moveDir == MOVE_LT) {
                xDelta = -mSizeCell;
            } else {
                xDelta = mSizeCell;
            }
        }
        if (moveDir == MOVE_UP || moveDir == MOVE_DN) {
            if (moveDir == MOVE_UP) {
                yDelta = -mSizeCell;
            } else {
                yDelta = mSizeCell;
            }
        }
        animSet = new TranslateAnimation(0, xDelta, 0, yDelta);
        animSet.setDuration(ANI_SLIDE_DUR);
        animSet.setFillAfter(true);

        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart (Animation animation) {
            }

            @Override
            public void onAnimationRepeat (Animation animation) {
            }

            @Override
            public void onAnimationEnd (Animation animation) {
                // mStateAni is 1 while slides run, 2 once the first has ended, and 0 when idle.
                // Only the first end posts onAfterAnimation, so several slides from one press
                // re-lay out once.
                if(mStateAni == 1)
                    mhHandler.postDelayed(onAfterAnimation,10);
                mStateAni = 2;
            }
        });

        alCellView.get(index).startAnimation(animSet);
    }

    /**
     * 퍼즐 블럭의 X,Y 좌표 반환
	 * @param index
	 *            퍼즐 인덱스 번호
	 * @param point
	 *            위치 변경할 Point 객체
	 * @param isOrgPiece
*            원본 뷰를 기준으로 위치 검색 여부
     */
    private void findCellPos(int index, Point point, boolean isOrgPiece) {
        findCellIndexXY(index, point, isOrgPiece);
        point.x = point.x * mSizeCell + mPosOrg;
        point.y = point.y * mSizeCell + mPosOrg;
    }

    /**
     ********************************************************************
     * 퍼즐 블럭 위치 변경
	 * @param isOrgPiece
     ********************************************************************
     */
    private void arrangeCellPosition(boolean isOrgPiece) {
        Point p = new Point();
        Rect  r = new Rect();
        for(int i=0;i<36;i++) {
            final PuzzleCellView cell = alCellView.get(i);
            // Views from mMaxNum - 1 on are the blank or lie beyond the current split, and stay
            // hidden.
            if( i >= mMaxNum - 1 ) {
                cell.setVisibility(View.INVISIBLE);
            }
            else {
                // 셀 좌표 구하기
                findCellIndexXY(i, p, isOrgPiece);
                // 좌표에 해당하는 위치 사이즈 구하기
                getBlockRect(p.x+p.y*mDivide, r);

                // 변경된 위치 적용
                LayoutParams prms = (LayoutParams) cell.getLayoutParams();
                prms.setFrame(String.format("%dP,%dP,%dP,%dP",r.left,r.top,r.width(),r.height()));
                prms.applyToView(cell);
            }
        }
    }

    /**
     * 퍼즐 블럭의 X,Y 좌표 반환
     * @param index 인덱스 번호
     * @param point 위치 변경할 Point 객체
     * @param isOrgPiece
     */
    private void findCellIndexXY(int index, Point point, boolean isOrgPiece) {
        // point is left unchanged when index is in no slot.
        int h, w;
        for(h=0;h<mDivide;h++)
            for(w=0;w<mDivide;w++)
                if( isOrgPiece ) {
                    if (index == mOrgPieceNo[h][w]) {
                        point.set(w, h);
                        return;
                    }
                }
                else {
                    if (index == mPieceNo[h][w]) {
                        point.set(w, h);
                        return;
                    }
                }
    }

    /**
     * 블럭 위치 사각 영역 반환
     * @param pos   블럭 번호
     * @param r     블럭 위치 영역
     */
    private void getBlockRect(int pos,Rect r){
        if( pos < mMaxNum ) {
            int x = (pos % mDivide)*mSizeCell + mPosOrg;
            int y = (pos / mDivide)*mSizeCell + mPosOrg;
            // Right and bottom stop one pixel short, and Rect.contains excludes them too, so a
            // touch on a cell's last pixel row or column finds no cell. A pos at or above mMaxNum
            // leaves r unchanged.
            r.set(x, y, (x + mSizeCell) - 1, (y + mSizeCell) - 1);
        }
    }
    /**
     * 퍼즐 조각 일반 애니메이션
	 * @param index
     */
    private void animatePuzzleCell(int index) {
        mStateAni = 1;
        Random rand = new Random();
        float scale = 1.1f + (((float)rand.nextInt(40)) / 100f); // 1.1 ~ 1.49
        Point originPoint = new Point();
        findCellPos(index, originPoint, false);
        final PuzzleCellView cell = alCellView.get(index);

        AnimationSet set = new AnimationSet(false);
        Animation animSet = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animSet.setDuration(ANI_DURATION);
        set.addAnimation(animSet);
        animSet = new ScaleAnimation(1.0f, scale, 1.0f, scale, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animSet.setDuration(ANI_DURATION/2);
        animSet.setRepeatCount(1);
        animSet.setRepeatMode(Animation.REVERSE);
        set.addAnimation(animSet);
        // Moves the view from its laid-out spot to its slot in mPieceNo. Fill-after holds it there
        // until onAfterAnimation lays it out for real.
        animSet = new TranslateAnimation(0, originPoint.x - cell.getLeft(), 0, originPoint.y
                - cell.getTop());
        animSet.setDuration(ANI_DURATION);
        set.addAnimation(animSet);
        set.setFillAfter(true);
        cell.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart (Animation animation) {
            }

            @Override
            public void onAnimationRepeat (Animation animation) {
            }

            @Override
            public void onAnimationEnd (Animation animation) {
                // The shuffle follows the same one-shot rule, with up to mMaxNum - 1 cells ending
                // together. Ending also clears mIsPause, so touches and the border drawing resume.
                if(mStateAni == 1)
                    mhHandler.postDelayed(onAfterAnimation,10);
                mIsPause = false;
                mStateAni = 2;
            }
        });
    }

    private Runnable onAfterAnimation = new Runnable() {
        @Override
        public void run() {
            for(int i=0;i<36;i++) {
                // Clear the fill-after transforms before re-layout, else the translation would be
                // added on top of the new position.
                alCellView.get(i).clearAnimation();
                alCellView.get(i).setAnimation(null);
            }
            arrangeCellPosition(false);
            mStateAni = 0;
            // This also runs after a shuffle, which never ends on the solved layout, so only the
            // player's last slide ends the game.
            if(isComplete()) { //퍼즐이 완성되었는지 확인
                mIsGamePlay = false;
                if(plListener != null)
                    plListener.PuzzleOnCompleted();
            }
        }
    };

    /**
     * 퍼즐이 정답인지 체크
     * @return 정답 여부
     */
    private boolean isComplete() {
        // Solved means each slot holds its row-major number. That also puts the blank, mMaxNum -
        // 1, in the bottom-right slot.
        for(int h=0;h<mDivide;h++)
            for(int w=0;w<mDivide;w++)
                if(mPieceNo[h][w] != h*mDivide+w)
                    return false;
        return true;
    }
}
