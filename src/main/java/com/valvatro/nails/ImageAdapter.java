/*
 * Supplies a list or grid view with six square thumbnails taken from one numbered asset folder.
 * The constructor decodes k1.jpg through k6.jpg into six drawable fields once. After that, getView
 * only picks the matching field by position, so assets are never read while the view scrolls.
 */
package com.valvatro.nails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageAdapter extends BaseAdapter 
{
	   private Context mcontext;
       private int imageSize;
       /**
        * The folder number is used as the directory name, e.g. 3 reads 3/k1.jpg to 3/k6.jpg.
        */
       private int assetFolder;
       private InputStream imageStream;
       /**
        * There is one field per slot; a slot stays null if its file, or any earlier one, could not
        * be opened.
        */
       private Drawable thumbnail1;
       private Drawable thumbnail2;
       private Drawable thumbnail3;
       private Drawable thumbnail4;
       private Drawable thumbnail5;
       private Drawable thumbnail6;
       
       
       public ImageAdapter(Context c, int imageSize,int aFolder) 
       {
               mcontext = c;
               this.imageSize = imageSize;
               assetFolder = aFolder;
               
               // load thumbnails k1.jpg .. k6.jpg from the asset folder, stopping at the first missing one
               for(int i=1;i<7;i++)
               {
            	   try {
					imageStream = mcontext.getAssets().open(assetFolder + "/" + "k" + i +".jpg");
					switch(i)
					{
					
					case 1:thumbnail1 = Drawable.createFromStream(imageStream, null);break;
					case 2:thumbnail2 = Drawable.createFromStream(imageStream, null);break;
					case 3:thumbnail3 = Drawable.createFromStream(imageStream, null);break;
					case 4:thumbnail4 = Drawable.createFromStream(imageStream, null);break;
					case 5:thumbnail5 = Drawable.createFromStream(imageStream, null);break;
					case 6:thumbnail6 = Drawable.createFromStream(imageStream, null);break;
					}
					imageStream.close();
               }
            	   catch (IOException e) {
					// An IOException ends the whole loop, so if k3.jpg is missing, slots 3 to 6
					// stay null even when k4.jpg exists.
					break;
            	   }
               }
               
       }
       public int getCount() {
               // The count is fixed at six to match the slots, even when fewer were loaded; a
               // position whose slot is null gets a null background.
               return 6;
       }

       public Object getItem(int position) {
               // Items carry no data object, so callers must work from the position alone.
               return null;
       }

       public long getItemId(int position) {
               return 0;
       }

       // returns an ImageView showing the thumbnail for the given position
       public View getView(int position, View convertView, ViewGroup parent) {
               ImageView imageView;
           
               // A new view is sized imageSize by imageSize and cropped to fill; a recycled view
               // keeps the size and scale it was built with.
               if (convertView == null) {
                       imageView = new ImageView(mcontext);
                       imageView.setLayoutParams(new AbsListView.LayoutParams(imageSize, imageSize));
                       imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
               } else {
                       imageView = (ImageView) convertView;
               }
               // Shifts the 0-based position to the 1-based slot, e.g. position 0 shows
               // thumbnail1.
               switch(position + 1)
               {
               
               case 1:
            	  
            	 
            	   // The drawable is set as the background, not as the image content, so the scale
            	   // type set above does not apply to it.
            	   imageView.setBackgroundDrawable(thumbnail1);
            
            		   
               break;
               case 2:
                  
            	   imageView.setBackgroundDrawable(thumbnail2);
            	   
               break;
               case 3:
            	   
            	   imageView.setBackgroundDrawable(thumbnail3);
            		   
               break;
               case 4:
            	   
            	   imageView.setBackgroundDrawable(thumbnail4);
            		   
               break;
               case 5:
            	   
            	   imageView.setBackgroundDrawable(thumbnail5);
            		   
               break;
               case 6:
            	   
            	   imageView.setBackgroundDrawable(thumbnail6);
            		   
               break;
              
               
               }
               return imageView;
       }
}
