/*
 * Builds the handwritten-note screen: it parses an SVG font from assets into per-character glyph
 * paths, loads the tokenizer settings and two TensorFlow Lite interpreters into a
 * RecognitionModel, and loads an HTML page into a JavaScript-enabled WebView. A
 * RecognizerController then ties the drawing view, model, glyphs and web view together, and pen-up
 * events from the drawing view flow into it. Two static maps are shared state: the stroke list is
 * emptied on each creation, and the glyph registry is refilled. onDestroy closes whichever
 * interpreters were created.
 */
package com.gallatec.qualera;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenvotro.nicev.DrawGroupView;
import com.zenvotro.nicev.LineTextView;
import com.zenvotro.nicev.RoundButton;
import com.google.gson.Gson;
import com.gallatec.examguide.ncee.R;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.tensorflow.lite.Interpreter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.AnswerSubmitter;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AutoSubmitTimer;
import unnamed.ColorFormat;
import unnamed.CoroutineStarter;
import unnamed.DialogFactory;
import unnamed.GlyphRegistry;
import unnamed.GlyphSet;
import unnamed.IndexedClickListener;
import unnamed.IntentUtil;
import unnamed.ItemLayout;
import unnamed.LifelineRandom;
import unnamed.ModelConfig;
import unnamed.NumberUtil;
import unnamed.PathNode;
import unnamed.PenUpListener;
import unnamed.RecognitionModel;
import unnamed.RecognizerController;
import unnamed.StrokeRegistry;
import unnamed.SvgNode;
import unnamed.UserDataForm;

public class NoteActivity extends IntentUtil {
        
    public static final int DEFAULT_FLAG = 0x0;
    
    public boolean pendingFlag = false;
    
    public LineTextView titleView;
        
    public DrawGroupView drawGroupView;
        
    public ViewGroup parentContainer;
    
    public AutoSubmitTimer toolbarController;
            
    public RecognitionModel recognitionModel;

    public GlyphSet glyphSet;
    
    public WebView webView;

    public RoundButton drawButton;
   
    public RecognizerController recognizerController;
    
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_note);
        parentContainer = findViewById(R.id.parent_container);
        View v = findViewById(R.id.back_view);
        v.setOnClickListener(new IndexedClickListener(this, 0x0));
        // Empties the static stroke list on every creation, so strokes from an earlier note screen
        // never carry into this one.
        StrokeRegistry.strokes.clear();
        webView = findViewById(R.id.webview);
        drawGroupView = findViewById(R.id.draw_group_view);
        
        // Static shared glyph map, filled in the loop below. It is not cleared, so each key is
        // overwritten and any key outside the current font stays in place.
        HashMap paths1 = GlyphRegistry.glyphs;
            
        String svgData = DialogFactory.readAssetText(AppController.getInstance(), "app/svg/svgfont.txt");
            
        GlyphSet g = new GlyphSet();
        
        g.pathsByGlyph = new HashMap<>();
        g.widthsByGlyph = new HashMap<>();
        
        float width = 0.0F;
        
        g.maxHeight = 0;
        g.maxWidth = 0;
        // Placeholder gap that is replaced by the width-based value computed after the loop.
        g.gap = 4;
        g.strokeColor = "#000000";
        g.strokeWidth = 2F;
        
        // Local aliases, so the loop writes straight into the glyph set's own maps.
        HashMap<String, Path> paths = g.pathsByGlyph;
        HashMap<String, Float> widths = g.widthsByGlyph;
        paths.clear();
        widths.clear();
        
        List<PathNode> pathNodeList = new ArrayList<>();
        
        Document document = CoroutineStarter.parseXml(svgData);
        Element root = document.getDocumentElement();
        
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        // The form object serves only as a holder here: createNode builds the node tree from the
        // root element and leaves the resulting root node in its tertiary field, which is read
        // back on the next lines.
        UserDataForm formState = new UserDataForm(5);
        
        formState.primary = new HashMap<String, SvgNode>();
        
        SvgNode.createNode(formState, root, null, 0);
        
        final SvgNode svgNode = (SvgNode) formState.tertiary;
        
        // Collects every path element in the font. Styles are applied after this lookup, but
        // before any path bounds are read.
        List list = svgNode.findByTagName("path");
        
        int l = list.size();
        
        svgNode.applyStyles();
        
        // each path of the SVG font is the glyph of the character at the same index
        for (int i = 0; i < l; i++){
            
            // The path at index i maps to character i of this 66-character string, so the font
            // must contain no more than 66 paths or charAt throws.
            String glyph = "+-=1234567890.ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
            String _c = "" + glyph.charAt(i);
            
            PathNode pathNode = (PathNode) list.get(i);
                
            // The bounds supply both the stored width and the left offset used below, which shifts
            // each glyph so that its left edge sits at x = 0.
            RectF arr = pathNode.getBounds();
            widths.put(_c, arr.width() );
            
            Path glyphPath = LifelineRandom.translatePath(pathNode.path, -arr.left);
            
            g.pathsByGlyph.put(_c, glyphPath);
            // The registry receives the segment form of the same glyph, shifted by the same
            // offset, so that both forms line up.
            paths1.put(_c, LifelineRandom.translatePath(pathNode.segments, -arr.left));
            
            g.maxHeight = Math.max(g.maxHeight, arr.height() );
            g.maxWidth = Math.max(g.maxWidth, arr.width() );
            
            // Running total of glyph widths, used for the average gap below.
            width += arr.width();   
            }
        
        // The gap is one sixth of the average glyph width, with a floor of 2. For example, 600
        // total width over 60 glyphs gives 10 / 6 = 1.67, which truncates to 1 and is raised to 2,
        // while a 30 average gives 5. With no paths the result is NaN, which casts to 0 and is
        // also raised to 2.
        int averageGap = Math.max(2, (int) (width / l / 6f) ) ;
        
        g.gap = averageGap;
        
        glyphSet = g;
        
        AppController appController = AppController.getInstance();
        
        String json = DialogFactory.readAssetText(appController, "ml/tokenizer_data.json");
        
        recognitionModel = new RecognitionModel();
        // Set optimistically here; the try block below leaves it true only if both interpreters
        // are built, and any exception sets it to false.
        recognitionModel.ready = true;
        
        ModelConfig modelConfig = new ModelConfig();
        
        modelConfig.wordToIndex = new HashMap<String, Integer>();
        modelConfig.indexToWord = new HashMap<Integer, String>();
        modelConfig.inputShape = new ArrayList<Integer>();
        // batchSize and numLayers keep these defaults because the JSON is never read for them.
        // formulaSize and hiddenStateSize are always overwritten, and inputSequenceLength is
        // overwritten only when the key is present.
        modelConfig.batchSize = 1;
        modelConfig.numLayers = 2;
        modelConfig.formulaSize = 60;
        modelConfig.hiddenStateSize = 128;
        modelConfig.inputSequenceLength = 250;
        
        // Parsing into a raw map makes Gson return every JSON number as a Double, which is why the
        // word indices and the input shape are cast from Double below.
        Map<String, Object> stringObjectMap = new Gson().fromJson(json, new HashMap().getClass());
        
        modelConfig.formulaSize = NumberUtil.toInt(stringObjectMap.get("formulaSize"));
        modelConfig.hiddenStateSize = NumberUtil.toInt(stringObjectMap.get("hiddenStateSize"));
        
        if (stringObjectMap.containsKey("inputSequenceLength") ) {
            
            Object object = stringObjectMap.get("inputSequenceLength");
            
            modelConfig.inputSequenceLength = NumberUtil.toInt(object);
        }
        
        Map<String, Object> map = (Map<String, Object>) stringObjectMap.get("wordMap");
        
        Set<String> keySet = map.keySet();
        
        // Fresh maps replace the ones assigned above, before they are filled from wordMap.
        modelConfig.wordToIndex = new HashMap<>();
        modelConfig.indexToWord = new HashMap<>();
            
        // Builds both directions of the vocabulary: an entry such as "x": 3.0 becomes x→3 and 3→x.
        // If two words share an index, whichever comes later in iteration wins in indexToWord.
        for (String word : keySet){
            
            Integer n = ( (Double) map.get(word) ).intValue();
            
            modelConfig.wordToIndex.put(word, n);
            modelConfig.indexToWord.put(n, word);
            }
        
        modelConfig.inputShape = new ArrayList<>();
        
        List<Double> doubles = (List<Double>) stringObjectMap.get("inputShape");
        
        for (Double d : doubles){
            
            modelConfig.inputShape.add(d.intValue() );
            }
        
        recognitionModel.config = modelConfig;
        
        try {
                
                // Both interpreters share one options object. If the decoder fails after the
                // encoder was built, the encoder stays set, which is why onDestroy null-checks
                // each interpreter separately.
                Interpreter.Options options = new Interpreter.Options();
        
                MappedByteBuffer model = RecognitionModel.loadModelBuffer(appController, "ml/emodel.tflite");
                recognitionModel.encoder = new Interpreter(model, options);
                
                model = RecognitionModel.loadModelBuffer(appController, "ml/dmodel.tflite");
                recognitionModel.decoder = new Interpreter(model, options);
                
                recognitionModel.ready = true;
                }
        catch (Exception e){
            
            recognitionModel.ready = false;
            }
        
        String html = DialogFactory.readAssetText(this, "webres/latex_note_html.txt");
        
        String html1 = null;
        
        html1 = AppUtils.processTemplate(html);
        
        html = html1;
        
        // When the app is not activated, the processed template is discarded for a plain page that
        // uses the secondary theme colours and shows a notice.
        if (!AppConfig.activated){
            
            html = "<html> <body style='background-color:" + 
                ColorFormat.toHex(AppController.getInstance().getColor(R.color.secBackgroundTheme)) + ";" +
            
                "color:" + 
                ColorFormat.toHex(AppController.getInstance().getColor(R.color.secForegroundTheme)) + ";'>" +
                
                "<h2>" + "You have not activated this product. The core features have been disabled." + "</h2></body></html>";
            }
        
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Using the asset folder as base URL makes relative references in the page resolve against
        // the app's assets.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
        
        RecognizerController controller = new RecognizerController();
        controller.entries = new ArrayList<>();
        controller.pending = false;
        controller.current = null;
        controller.itemViews = new HashMap<>();
        // The same view map is handed to the item layout below, so the controller and the layout
        // work on one shared map.
        HashMap itemViews = controller.itemViews;
        controller.spacing = 8;
        controller.gson = new Gson();
        controller.enabled = false;
        controller.container = parentContainer;
        controller.drawView = drawGroupView;
        controller.model = recognitionModel;
        controller.glyphSet = glyphSet;
        controller.webView = webView;
        // The controller already holds this glyph set by reference, so the new stroke colour also
        // applies to the controller.
        glyphSet.strokeColor = "#00796B";
        
        ItemLayout itemLayout = new ItemLayout();
        itemLayout.views = new ArrayList<>();
        itemLayout.container = parentContainer;
        itemLayout.viewMap = itemViews;
        controller.layout = itemLayout;
        
        // Replaces the raw spacing of 8 with 8 dp in pixels; at density 2.0 this is 16 px, and the
        // input area becomes 160 × 2 = 320 px.
        controller.spacing = (int) (AppUtils2.getScreenDensity() * 8F);
        drawGroupView.setInputViewHeight( (int) (AppUtils2.getScreenDensity() * 160F));
        drawGroupView.setOnPenUpEvent(new PenUpListener(controller));
        // Provisional mode; it is set again from the current theme further down.
        controller.setLightMode(false);
        
        recognizerController = controller;
        recognizerController.setMaxSamples(0x6);
        // Recognition is switched on only for an activated app, matching the gate on the HTML
        // page.
        recognizerController.enabled = AppConfig.activated;
        
        drawButton = (RoundButton) findViewById(R.id.draw_button);
        drawButton.setOnClickListener(new IndexedClickListener(this, 0x1));
        
        v = findViewById(R.id.add_button);
        v.setOnClickListener(new IndexedClickListener(this, 0x2));
            
        v = findViewById(R.id.clear_all_button);
        v.setOnClickListener(new IndexedClickListener(this, 0x3));
        
        toolbarController = new AutoSubmitTimer(0x5);
        
        v = findViewById(R.id.blank_note_button);
        v.setOnClickListener(new IndexedClickListener(this, 0x4));
        
        titleView = findViewById(R.id.draw_title_view);
        
        drawGroupView.setOnMenuClickEvent(new AnswerSubmitter(this, 0xD));
        
        boolean darkMode = DialogFactory.isDarkMode();
        
        boolean lightMode = !darkMode;
        
        // The container background is a light grey or a dark grey depending on the theme. The
        // title colour is derived from it, scaled by 0.5 in light mode and by 2 in dark mode, so
        // it contrasts with the background.
        String whiteRef = !darkMode ? "#F5F5F5" : "#404040";
        
        recognizerController.setLightMode(lightMode);
        
        int _color = ColorFormat.parseColor(Color.BLACK, whiteRef);
        
        parentContainer.setBackgroundColor(_color);
        
        float colorValue = !darkMode ? 0.5F : 2;
        
        _color = ColorFormat.adjustBrightness(colorValue, _color);
        
        titleView.setTextColor(_color);
        
        titleView.invalidate();
        
        toolbarController.setLightMode(lightMode);
        
        }
    
    @Override
    public final void onDestroy() {
    
        // The controller holds the same model built in onCreate. Each interpreter is closed only
        // if it was created, because loading can fail part way through.
        RecognitionModel model = recognizerController.model;
        if (model.encoder != null)
            model.encoder.close();
        if (model.decoder != null)
            model.decoder.close();
        
        super.onDestroy();
        }
    
    @Override
    public final String getScreenName() {
            
        // Fixed identifier that the inherited base class uses for this screen.
        return "note";
        }
}
