/*
 * Runs a falling-block game as an AWT applet whose background and block pictures are image files
 * found on disk. A timer thread drops the current 4x4 piece one row every 300 ms while status is
 * "play", and key and mouse handlers move or turn it; both paths go through synchronized methods
 * that change x, y and stoneakt. When a piece overlaps a filled cell, it is copied into playfield
 * one row up and full rows are removed. Game-over and level checks follow, then a new piece
 * appears. Each rebuilt field starts a new picture search whose depth grows with the level, and
 * helpers at the end fetch text and XML from scripts beside the code base.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

///////////////////////////////////////////////////////////////////////////////
//
// 305*652 
//
///////////////////////////////////////////////////////////////////////////////
public class contextTetris extends Applet implements Runnable
{
 /**
  * Drawing area in pixels; paint and the button hit tests in mouseDown use these, and init derives
  * the cell size by from sizex.
  */
 int sizex=305;
 int sizey=652;
   Thread timer;
          Image background;
	  Image plat;
	  Image stoneimage;
	  Image stoneimagedone;
	  int stoneid=1;
   String nxdisplay="";
   /**
    * Put, URL-encoded, in place of the |diff|, |username| and |host| markers by parseURL.
    */
   String nxdiffa="";
   String nxusername="";
   String nxhost="";
   int nxnarrationmax=0;   
   int nxnarration=0;
   String nxparamext="";
   String path="";
   nxobject actionobject=new nxobject();
   /**
    * Game state: "" before the first start, then "play", "pause" or "gameover"; only "play" lets
    * the timer drop pieces and input move them.
    */
   String status="";
   /**
    * Text of the bar drawn at y=100; non-empty at start, then set by getSystemPicture and cleared
    * when the search ends or fails.
    */
   String working="abc";
   int score=0;
   int level=0;

   int noStone=4;
   /**
    * Each 16-character string is a 4x4 shape read row by row, four characters per row, and
    * newstone turns each '*' into a cell; "     **  **     " fills columns 1 and 2 of rows 1 and
    * 2, a square.
    */
   String [] 
   stones={
   		"     **  **     ",
   		"  *   *   *   * ",
   		"***  *          ",
   		"      * ***     ",
   		"        ***   * ",
		"  ** **         ",
		" **   **        ",
		};
    /**
     * Indexed [column][row]. Value 1 marks walls and floor, 2 to 8 landed blocks;
     * generateCleanPlayfield sets only columns 0..14, with walls at 0 and 14 and the floor at row
     * 29.
     */
    int[][] playfield = new int[20][30];   
    /**
     * Current piece as [column][row] offsets from x and y; a cell is filled when its value is
     * above 0.
     */
    int[][] stoneakt = new int[4][4];   
    /**
     * Snapshot taken by rotate before it turns stoneakt; rotateVirtual reads it as well.
     */
    int[][] stonetemp = new int[4][4];   
    /**
     * Turned shape that checkRotation tests without touching stoneakt.
     */
    int[][] stoneaktVirtual = new int[4][4];   
    Vector fileVec;
    /**
     * Lines to clear per level, indexed by level. nextlevel stops at the last of them, so play
     * goes on there once the nine levels are reached.
     */
    int [] allLevels={1,1,1,1,10,12,13,14,5};
    /**
     * Per-level option; "point" turns on the random blocks of levelSpecial for the third and
     * fourth levels.
     */
    String [] allLevelSpecial={"","","point","point","","","","",""};
    int [] allLevelsSpeed={30,25,20,35,15,20,10};
    /**
     * Lines still to clear in this level, shown as "to do"; playfieldActualisation lowers it and
     * nextlevel and mouseDown reload it from allLevels.
     */
    int stonesToDo=8;
    boolean firstTime=true;
/**
 * Opens the window that hosts this applet.
 */
public static void main(String[] args) 
{
new nxTetris();
}
   /**
    * Column and row of the piece's 4x4 box, in playfield cells.
    */
   int x=5;
   int y=5;
   int t=0;
   int tt=0;
   /**
    * Side of one cell in pixels; init sets it to 305/14 = 21.
    */
   int by=20;
   
   /**
    * Prepares the first piece and an empty field at level 0; the game then waits in status ""
    * until the play button is pressed.
    */
   public void init()
   {
   super.init();
newstone();
level=0;
generateCleanPlayfield();
fileVec=new Vector(3,3);
 x=5;
 y=5;
by=sizex/14;
   }

///////////////////////////////////////////////////////////////////////
// parameter with default value
///////////////////////////////////////////////////////////////////////
   public String getParameter(String param,String def)
   	{
	// Returns the applet parameter when one is given, otherwise def.
	if(getParameter(param)!=null)
   	{
   	def=getParameter(param);	
   	}
   return def;
   	}

   /**
    * Timer loop on its own thread: loads pictures once, then every 300 ms, while playing, drops
    * the piece, runs levelSpecial and repaints. It ends after the sleep in which stop clears
    * timer.
    */
   public void run()
   {
	Thread me = Thread.currentThread();
int ip=0;   	
try{
getSystemPicture();
    }
	catch (Exception e)
	{
	working="";
	}
	while(timer == me)
	{
	try{
	Thread.currentThread().sleep(300);
	} catch(InterruptedException e){};
	if(status.equals("play"))
	{
	ip++;
	// ip counts only ticks spent playing, so the first drop comes on the fourth such tick and one
	// follows on every tick after it.
	if(ip>3){gravitationNewton();levelSpecial();}
	repaint();
	}
	}
   }

   public void start()
   {
   // Each start makes a new thread; run keeps looping only while timer still points at it.
   timer = new Thread(this);
   timer.start();
   }

   public void stop()
   {
   timer=null;
   }
   
   /**
    * Keys act only while playing: j and l shift, k and i turn, ',' drops one row at once.
    * Returning true marks the event as handled.
    */
   public boolean keyDown(Event e,int key)
   {
   if(status.equals("play"))
   {
   char code=(char)key; 
   if((code+"").equals("j")){moveLeft();}
   if((code+"").equals("l")){moveRight();}
   if((code+"").equals("k")){rotateLeft();}
   if((code+"").equals("i")){rotateRight();}
   if((code+"").equals(",")){gravitationNewton();}
   }
   return true;
   }
   
   
// GUI Callbacks   
   public boolean mouseDown(Event e,int mousex,int mousey)
   {
   // The 50-pixel column at the right of the top bar holds two buttons: y 0..25 toggles play and
   // pause, y 25..50 quits.
   if((mousex >sizex-50 && mousex <sizex )  && (mousey>25 && mousey<50))
   {
   System.out.println("quit");
   System.exit(0);
   }
   
      if((mousex >sizex-50 && mousex <sizex )  && (mousey>0 && mousey<25))
   {
  // From "" the else branch starts play at level 0; from "gameover" nothing in it matches and the
  // next line restarts on a clean field; from "play" it pauses. After a start from "", the next
  // line sees "play", so that field is not rebuilt.
  if(status.equals("pause"))
  {
  status="play";
  }else
  {
  if(status.equals("play")){status="pause";}
  if(status.equals("")){status="play";level=0;stonesToDo=allLevels[level];}
  }
  if(status.equals("")||status.equals("gameover")){status="play";level=0;stonesToDo=allLevels[level];generateCleanPlayfield();}
  repaint();
  return true;
   }  

// While playing, clicks above the piece rotate it; clicks left of or right of its columns move it.
if(status.equals("play")==false){return true;}
// y*by is the pixel top of the piece's box.
if(mousey<(y*by))
{
rotateLeft();
}
   
// With by 21 and the piece at x 7, clicks left of 168 move it left and clicks right of 252 move it
// right.
if(mousex<(x+1)*by)
{
moveLeft();
}

if(mousex>(x+5)*by)
{
moveRight();
}

   return true;
   }

   
   /**
    * Draws the background, the moving piece, then every filled playfield cell, and last the top
    * bar, status line and overlays, so these sit above the field.
    */
   public void paint(Graphics g)
   {
   if(background!= null)
{
 g.drawImage(background,0,0,sizex,sizey,this);
}

				t=0;tt=0;
				for(int u=0;u<4;u++)
					{
					for(int uu=0;uu<4;uu++)
						{
						if(stoneakt [u][uu]>0)
						{
							 g.setColor(new Color(50,50,50));
							  // Piece cells are filled dark gray first, so a null or still-loading
							  // stoneimage leaves a gray square.
							  g.fillRect((x+u)*by,(y+uu)*by,by,by);
							  if(stoneimage!=null)
							  {
							  g.setColor(new Color(50,50,50));
							  g.drawImage(stoneimage,(x+u)*by,(y+uu)*by,by,by,this);
							   }
							  else
							   {
							  g.setColor(new Color(50,50,50));
							  g.fillRect((x+u)*by,(y+uu)*by,by,by);
							   }
							
						}
						}
					}
boolean debugFlag=false;
			if(debugFlag==true){System.out.println("_________________");}
				// Scans 20 columns by 30 rows; debugFlag is false, so the text dump never prints
				// and only the fill below has an effect.
				for(int ii=0;ii<20;ii++){if(debugFlag==true){System.out.println("");}
					for(int i=0;i<30;i++)
					{
					if(ii>x-1 && ii<x+4 && i>y-1 && i<y+4)
					{
					if(stoneakt [ii-x][i-y]>0)
	 				{
					if(debugFlag==true){System.out.print("*");}
					else{ if(debugFlag==true){System.out.print(" ");} }
					}
					}else{if(debugFlag==true){System.out.print(""+playfield[ii][i]);}}
										
					if(playfield[ii][i]>0)
					{
							  // Gray level is the cell value times 10, so walls are nearly black
							  // and block values 2..8 give 20..80.
							  g.setColor(stoneColor(playfield[ii][i]));
							  g.fillRect(ii*by,i*by,by-0,by-0);
							  // Value 1 uses plat and higher values stoneimage; when that image is
							  // null only the gray fill shows.
							  if(stoneImage(playfield[ii][i])!=null)
							  {
							  g.setColor(new Color(0,0,0));
							  g.drawImage(stoneImage(playfield[ii][i]),ii*by,i*by,by-0,by-0,this);
							   }
							
						
					}
					}	
				}							
							
////////////////////////////////////////////////////////////////////////////////////////////////////
// output
////////////////////////////////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////////////////////////////////////////////
// fonts
Font small=new Font("SansSerif,Helvetica",Font.PLAIN,10);
Font big=new Font("SansSerif,Helvetica",Font.PLAIN,12);

////////////////////////////////////////////////////////////////////////////////////////////////////
// Quit
g.setColor(Color.black);
g.fillRect(0,0,sizex,40);
g.setFont(big);
g.setColor(new Color(50,50,40));
g.fillRect(250,0,50,20);
g.setColor(Color.white);
// Any other status, including "gameover", shows "pause ]".
if(status.equals("")||status.equals("pause"))
{
g.drawString("  play ]",sizex-50,15);
}
else
{
g.drawString("pause ]",sizex-50,15);
}
g.drawString("  quit ]",sizex-50,35);

////////////////////////////////////////////////////////////////////////////////////////////////////
// status
g.setColor(new Color(10,10,10));
g.fillRect(1,21,sizex-100,20);				
g.setColor(new Color(130,130,130));
g.fillRect(0,20,sizex-100,20);

				g.setColor(new Color(40,40,40));
				g.setFont(small);
// Level is stored from 0, so the first level shows as 1.
g.drawString("[ context-level "+(level+1)+" [ score "+score+" [ to do: "+stonesToDo,0,35);

				g.setFont(small);

g.setColor(new Color(30,30,30));

//-------------------------------------------------------------------------------------------------------    
// taste     

g.setColor(new Color(150,150,150));
g.setFont(small);
g.drawString("use keys: left<j> rotate<k> right<l> down<,> ",62,sizey-30);				


if(status.equals("gameover"))
{
int gy=100;
g.setColor(new Color(130,130,130));
g.fillRect(0,gy,sizex-100,20);
 g.setColor(new Color(40,40,40));
				g.setFont(small);
g.drawString("[ game over ",0,gy+15);
}


// Cleared to "" when getSystemPicture finishes or fails, so this bar shows only while a search runs.
if(working.equals("")==false)
{
int gy=100;
g.setColor(new Color(130,130,130));
g.fillRect(0,gy,sizex-100,20);
 g.setColor(new Color(40,40,40));
				g.setFont(small);
g.drawString(working,0,gy+15);
}
	
g.setColor(Color.black);
   }
   

   public void levelSpecial()
   {
   // level stays below 9 because nextlevel stops at the last index of allLevels, whose length
   // matches this array's.
   String inlevel=allLevelSpecial[level];
   if(inlevel.indexOf("point")!=-1)
   {
   // About a one-in-30 chance per tick. Blocks land in columns 1..13 and rows 18..27 with values
   // 2..7.
   if(((int)(Math.random()*30))==0)
{
int nx=1+(int)(Math.random()*13);
int ny=27-(int)(Math.random()*10);
playfield[nx][ny]=2+(int)(Math.random()*6);

    }
    }
   }
   

   
   /**
    * Values up to 1 get plat, values above 1 get stoneimage.
    */
   public Image stoneImage(int stoz)
   {
   Image returnImage=plat;
   
   if(stoz==1){returnImage=plat;}
   if(stoz>1){returnImage=stoneimage;}
   return returnImage;
   }
   

   public Color stoneColor(int stoz)
   {
   Color returnColor=new Color(30,30,30);
   
      returnColor=new Color(stoz*10,stoz*10,stoz*10);
   
   return returnColor;
   }

   
   
   /**
    * Two bold black copies at (x, y) and (x+2, y+2) with a plain white copy at (x+1, y+1) between
    * them give outlined white text.
    */
   public void drawShadowed(Graphics g,String str,int x,int y,int size)
   {
Font small=new Font("SansSerif,Helvetica",Font.PLAIN,size);
Font big=new Font("SansSerif,Helvetica",Font.BOLD,size);
  g.setFont(big);
  g.setColor(Color.black);
g.drawString(str,x,y);
g.setFont(big);
  g.setColor(Color.black);
g.drawString(str,x+2,y+2);
g.setFont(small);
  g.setColor(Color.white);
g.drawString(str,x+1,y+1);
   }

   
   /**
    * The flag is not read; each call snapshots the piece into stonetemp and turns it a quarter
    * turn clockwise on screen: old cell [k][uu] becomes [3-uu][k], so the top-left cell [0][0]
    * moves to the top-right [3][0].
    */
   public void rotate(boolean rot)
   {
   for(int u=0;u < 4;u++){ for(int uu=0;uu< 4;uu++){ stonetemp[u][uu]=stoneakt[u][uu]; } }
   for(int uu=0;uu< 4;uu++)
   {
   stoneakt[3-uu][0]=stonetemp[0][uu];
   stoneakt[3-uu][1]=stonetemp[1][uu];
   stoneakt[3-uu][2]=stonetemp[2][uu];
   stoneakt[3-uu][3]=stonetemp[3][uu];
   }   
   }

   /**
    * Same mapping as rotate, but from stonetemp, the snapshot rotate last took, into
    * stoneaktVirtual; stoneakt is left alone.
    */
   public void rotateVirtual(boolean rot)
   {
   for(int uu=0;uu< 4;uu++)
   {
   stoneaktVirtual[3-uu][0]=stonetemp[0][uu];
   stoneaktVirtual[3-uu][1]=stonetemp[1][uu];
   stoneaktVirtual[3-uu][2]=stonetemp[2][uu];
   stoneaktVirtual[3-uu][3]=stonetemp[3][uu];
   }   
   }
   
   /**
    * Puts a random shape's box at column 7, row 0. Filled cells get 2 plus the shape index, so the
    * seven shapes carry values 2..8 and distinct grays.
    */
   public void newstone()
   {
   y=0;
   x=7;
   stoneid=(int)(Math.random()*stones.length);
   String stonestr=stones[stoneid];
				t=0;tt=0;
					for(int i=0;i<stonestr.length();i++) 
					{
					String ch=stonestr.substring(i,i+1);
					  System.out.print(""+ch);
					if((t<4)&&(tt<4))
					{
					stoneakt[t][tt]=0;
					if(ch.equals("*")){ stoneakt[t][tt]=2+stoneid; }
					}
					// t walks the columns; after four it wraps to 0 and tt moves to the next row.
					t++;
					if(t==4){tt++;t=0;}
					}
				
   }

   /**
    * Returns true when any filled piece cell has a filled playfield cell beside it in direction
    * leftright (-1 or 1), so walls at columns 0 and 14 stop the piece. Only the side cells are
    * checked, not the rows below.
    */
   public boolean checkMove(int leftright)
   {
   boolean somethinginway=false;
   for(int u=0;u < 4;u++)
   				{
   				for(int uu=0;uu< 4;uu++)
   					{
   					if(stoneakt [u][uu]>0)
   						{
   						if(leftright==-1)
   							{
							if(playfield[x+u+leftright][y+uu]>0){somethinginway=true;}
							}
   						if(leftright==1)
   							{
							if(playfield[x+u+leftright][y+uu]>0){somethinginway=true;}
							}
						}
   					}
   				}
   return somethinginway;
   }

   /**
    * Landing is found after the fact: gravitationNewton moves the piece down first, and if any of
    * its cells now overlaps a filled cell, the whole piece is written one row higher, where it
    * last fitted. Full rows are then cleared and a new piece starts.
    */
   public synchronized void ground()
   {
   // check steine
				for(int u=3;u >= 0; u--)
					{
					for(int uu=3;uu>= 0; uu--)
						{
						if(stoneakt[u][uu]>0)
						{
						// check plfield
						if(playfield[u+x][uu+y]>0)
   					{
					for(int tu=0;tu < 4; tu++)
					{
					for(int tuu=0;tuu< 4; tuu++)
					{
					if(stoneakt[tu][tuu]>0){playfield[tu+x][tuu+y-1]=stoneakt[tu][tuu];}
					}
					}
					// Niedergang
					playfieldActualisation();
					 newstone();
					// break leaves only the inner loop; the outer loop goes on over the new piece
					// at its start position.
					break;
					}
						    }
						}
					}           			
   }

   /**
    * Scans rows 28 up to 1. Column 14 is wall and always 1, so a count of 14 over columns 1..14
    * means columns 1..13 are all filled.
    */
   public void playfieldActualisation()
   {
   int del;
   for(int i=28;i>0;i--)
   {
   int no=0;
   for(int ii=1;ii<15;ii++)
   {
   if(playfield[ii][i]>0){no++;}
   }
   // delete
   if(no==14)
   {
   // Each cleared line scores 100 and takes one off the level's quota.
   score+=100;
   stonesToDo--;
   for(del=1;del<14;del++){playfield[del][i]=0;}
   // Every row from i up to 1 takes the contents of the row above it; row 0 keeps its cells.
   for(int det=i;det>0;det--)
   {
   for(del=1;del<14;del++)
   {
   if(det>0){playfield[del][det]=playfield[del][det-1];}
   }
   }
    // Raising i makes the loop's decrement test the same row again, which now holds what was above
    // it; two full rows at 27 and 28 are therefore both cleared.
    if(i<29){i=i+1;}
   repaint();
   }
   }
   // Game-over and level checks run after each landing, once the rows are settled.
   gameOver();
   nextlevel();
   }
   
   public void gameOver()
   {
   if(status.equals("play"))
   {
   // Any block in row 2 across columns 1..13 ends the game.
   for(int ib=1;ib<14;ib++)
   {
   System.out.print(""+playfield[ib][2]);
   if(playfield[ib][2]>0){status="gameover";}
   }
   }
   }
   
   /**
    * Returns true when turning is allowed. The first pass tests turned cells inside the field
    * against the playfield; the second blocks on any filled cell anywhere in the 4x4 box, walls
    * included. At x 11 the box spans columns 11..14, and column 14 is wall, so the piece cannot
    * turn there.
    */
   public boolean checkRotation(boolean oflag)
   {
   boolean bflag=false;
   rotateVirtual(oflag);
   for(int u=3;u >= 0; u--)
   {
   for(int uu=3;uu>= 0; uu--)
   		{
   		if(stoneaktVirtual[u][uu]>0)
   			{
   			if(checkInField(u+x,uu+y)==true)
   				{
   				if(playfield[u+x][uu+y]>0){bflag=true;}
   				}
   		}
   		}
   }	        
   for(int u=3;u >= 0; u--)
   {
   for(int uu=3;uu>= 0; uu--)
   		{
   			if(checkInSystem(u+x,uu+y)==true)
   				{
   				if(playfield[u+x][uu+y]>0){bflag=true;}
   				}
   		
   		}
   }
   bflag= !bflag;
   return bflag;
   }

   
   
   /**
    * Starts a picture search, then sets walls and floor to 1 and clears the rest of columns 0..14;
    * a failed search only clears working, so the field is rebuilt anyway.
    */
   public void generateCleanPlayfield()
   {
	try
	{
	getSystemPicture();
    	}
	catch (Exception e)
	{working="";}
   
   
   for(int ii=0;ii<15;ii++)
   {
   for(int i=0;i<30;i++)
   {
   
   playfield[ii][i]=0;
   
   if(ii==0){playfield[ii][i]=1;}
   if(ii==14){playfield[ii][i]=1;}
   if(i==29){playfield[ii][i]=1;}
   }
   }
   
   
   }
   
   /**
    * Moves the piece down one row, and ground then decides whether it has landed; past row 29 a
    * fresh piece is taken.
    */
   public synchronized void gravitationNewton()
   {
   y=y+1;
   if(y>29)
   {
   newstone();
   }
   ground();
   }
   
   public void nextlevel()
   {
   // A level ends when its line quota runs out; the field is rebuilt and new pictures are
   // searched. The last level is played again.
   if(stonesToDo<1)
   {
   if(level<allLevels.length-1){level++;}
   stonesToDo=allLevels[level];
   generateCleanPlayfield();
   }
   }
   
   /**
    * rotateLeft and rotateRight call rotate only after checkRotation allows it; being
    * synchronized, they cannot change x, y or stoneakt while the timer's drop or a move runs.
    */
   public synchronized void rotateLeft()
   {
  
   if(checkRotation(false)==true){rotate(false);}

   repaint();
   }

   public synchronized void rotateRight()
   {
  
   if(checkRotation(true)==true){rotate(true);}

   repaint();
   }
  
   /**
    * The piece shifts only when checkMove finds nothing beside it.
    */
   public synchronized void moveLeft()
   {
   if(checkMove(-1)==false){x=x-1;}
   repaint();
   }
   
   
   public synchronized void moveRight()
   {
   if(checkMove(1)==false){x=x+1;}
   repaint();
   }

   /**
    * Inside the field: columns 1..14 and rows 1..28.
    */
   public boolean checkInField(int tx,int ty)
   {
   if(tx>0 && tx<15 && ty>0 && ty<29)
   {
   return true;
   }
   return false;
   }

   /**
    * Inside the box checkRotation may read: columns 0..15 and rows 0..29, which stays within
    * playfield's 20 by 30.
    */
   public boolean checkInSystem(int tx,int ty)
   {
   if(tx>-1 && tx<16 && ty>-1 && ty<30)
   {
   return true;
   }
   return false;
   }

/**
 * Collects pictures from the directory level-1 steps above the working directory, down to level-1
 * directories deep: level 3 gives "./../../" with files from it, its children and its
 * grandchildren, while levels 0 and 1 use only "./". It then picks a random background, perhaps a
 * new stoneimage, and clears working.
 */
public void getSystemPicture()
   {
   working="level up - searching for pictures...";
   String levelPath="./";
   if(level>0)
   	{
	for(int z=1;z<level;z++)
	{
	levelPath+="../";
	}
   	}
   	System.out.println("nextLevel: "+levelPath);
generatePicturesWithPath(levelPath,level);
//BackGround-Image
System.out.println("Level: "+level);
int z=0;
for(z=0;z<fileVec.size();z++)
{
System.out.println("found: "+fileVec.elementAt(z));
}
int size=fileVec.size();
// With no pictures, elementAt throws and the callers catch it and clear working; stoneimage
// changes only when the two picks differ.
int randomNo=(int)(Math.random()*size);
int randomNo2=(int)(Math.random()*size);
background=getImage(""+fileVec.elementAt(randomNo));
if(randomNo!=randomNo2)
{
stoneimage=getImage(""+fileVec.elementAt(randomNo2));
}
working="";
   }

/**
 * lev is lowered once per call, and subdirectories are entered only while it is above 0. Matches
 * go into the shared fileVec, which keeps entries from earlier searches; a call returns at once
 * when it already holds more than 100.
 */
public void generatePicturesWithPath(String levelPath,int lev)   
   {
   lev--;
	File f1 = new File(levelPath);
	File[] strFilesDirs = f1.listFiles();
	Vector fVec = new Vector(3,3);
	if(fileVec.size()>100){return;}
	for (int i = 0; i < strFilesDirs.length; i++)
	{
	if (strFilesDirs[i].isDirectory())
	{
	System.out.println("Directory: "+ strFilesDirs[i]);
	if(lev>0){generatePicturesWithPath(strFilesDirs[i]+"",lev);}    
	}
	else if (strFilesDirs[i].isFile())
	{
	System.out.println("File: "+ strFilesDirs[i]+" ("+strFilesDirs[i].length()+")");
if(checkFileForPicture(strFilesDirs[i]+"")){fileVec.add(strFilesDirs[i]);}

	}
	}	

   
   }

   /**
    * Matches the extension anywhere in the path and case-sensitively: "a.png.txt" counts, "A.PNG"
    * does not.
    */
   public boolean checkFileForPicture(String filename)
   {
   if(filename.indexOf(".png")!=-1){return true;}
   if(filename.indexOf(".jpg")!=-1){return true;}
   if(filename.indexOf(".gif")!=-1){return true;}
   if(filename.indexOf(".tiff")!=-1){return true;}
   if(filename.indexOf(".png")!=-1){return true;}
   return false;
   }

  /**
   * Asks the default Toolkit for the image at that file path rather than a URL.
   */
  public Image getImage(String url)
   {
return(Toolkit.getDefaultToolkit().getImage(url)); 
   }
   
/**
 * Substitutes the markers and fetches the text; getContentURL substitutes again, which finds
 * nothing left since the encoded values contain no '|'.
 */
public String getSingleContentClean(String url)
{
String uno=url;

uno=parseURL(uno);
String thecontent=getContentURL(uno);
return thecontent;
}

/**
 * Requests the target through the lookingglas.asp script beside the code base, with the target
 * URL-encoded as its url parameter. The reply starts with the resolved request URL, and each line
 * read is added after a newline; failures add a marker line instead of throwing.
 */
public String getContentURL(String url) 
{
boolean useLookingGlass=true;
String lookingglassURL="lookingglas.asp?modifyflag=false&url=";
url=parseURL(url);
boolean cookieFlag=true;
String cookieString="";
String content = "";
try 
{
String urlTNet="";
if(useLookingGlass){urlTNet=lookingglassURL+urlEncode(url);if((cookieFlag==true)&&(cookieString!="")){urlTNet=urlTNet+"&nxcookie="+java.net.URLEncoder.encode(cookieString);}}

if(useLookingGlass==false){urlTNet=url;}
URL uurl = new URL(getCodeBase(),urlTNet);
content=""+uurl.toString()+"\n";

try (BufferedReader URLinput = new BufferedReader(new InputStreamReader(uurl.openStream()))) {
String line = "";
while((line = URLinput.readLine()) != null) 
{
content+="\n"+line;
}  // END = EOF reached!
}
catch(Exception ionserre)
 {
System.out.println(" ! problem in openening site ");
content+="\n!! problem in openening site";
 }
} 
catch(Exception ep) 
{
System.out.println(" ! malformulated url ");
content+="\n!!! malformulated url !! ";
ep.printStackTrace();
}
return content;
} 

/**
 * Each value is URL-encoded before it replaces its marker.
 */
public String parseURL(String url)
       {        
       url=replaceInString(url,"|diff|",urlEncode(nxdiffa));
       url=replaceInString(url,"|username|",urlEncode(nxusername));
       url=replaceInString(url,"|host|",urlEncode(nxhost));
	return url;
	}
	
 	public String urlEncode(String str)
	{
	str=URLEncoder.encode(str);
	return str;
	}

	/**
	 * Replaces every occurrence left to right without rescanning replaced text: "a|host|b|host|"
	 * with "x" gives "axbx".
	 */
	public String replaceInString(String text,String search,String replacement)
{
String helpString="";
int index;
while(text.indexOf(search)!=-1)     
 {
 index=text.indexOf(search);
 if(index!=-1)
 {            
helpString+=text.substring(0,index)+replacement;   
text=text.substring(index+search.length());
}
 }
 helpString+=text;
return helpString;
}

public nxobject getObject(String cid)
       {
       
       return getXML("object",cid);
       }

   
   
/**
 * The command goes in the art field of one nxobject and the argument in the argument field of
 * another.
 */
public nxobject getXML(String command,String argument)
       {
       nxobject cmd=new nxobject();
       cmd.art=command;
       nxobject arg=new nxobject();
       arg.argument=argument;
       return getContentXML(cmd,arg);
       }

/**
 * Sends both objects' toXML output, URL-encoded, as nxcmd and nxarg to xml.asp beside the code
 * base. Reply lines are joined with leading newlines, and read errors add a marker line. The nxarg
 * part of the reply, taken by getParameterXml, is loaded into a new nxobject, which is returned
 * even after a failure.
 */
public nxobject getContentXML(nxobject cmd,nxobject arg)
       {
String urlTNet="xml.asp?nxcmd="+java.net.URLEncoder.encode(cmd.toXML())+"&nxarg="+java.net.URLEncoder.encode(arg.toXML());      

String tcontent = "";
try 
{
URL uurl = new URL(getCodeBase(),urlTNet);
tcontent="";
try (BufferedReader URLinput = new BufferedReader(new InputStreamReader(uurl.openStream()))) {
String line = "";
while((line = URLinput.readLine()) != null) 
{
tcontent+="\n"+line;
System.out.println("  >"+line);
}  // END = EOF reached!
}
catch(Exception ionserre)
 {
System.out.println(" ! problem in openening site ");
tcontent+="\n!! problem in openening site";
 }
} 
catch(Exception ep) 
{
System.out.println(" ! malformulated url ");
tcontent+="\n!!! malformulated url !! ";
ep.printStackTrace();
}
nxobject result=new nxobject();
String resultstring=result.getParameterXml(tcontent,"nxarg"); 
result.XMLtoObject(resultstring);
               return result;
       }
 
public String convertReference(String ref)
{
if(ref.indexOf("http://")==0)
{
ref="http://www.imagehost.example:8080/examples/servlet/img?image="+URLEncoder.encode(ref);
}
return ref;	
}


}
