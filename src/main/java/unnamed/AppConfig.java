/*
 * Keeps the app's product, pricing, contact and feature settings in static fields that init fills
 * from a decrypted JSON config and from currency and country JSON assets. init also compares the
 * stored app version with the loaded one, computes the license keys and the activated flag, shows
 * first-install notifications, and makes the messaging token and topic calls. Many fields are
 * copies of others taken at class load, so they hold loaded values only after init succeeds.
 * replacePlaceholders fills bracketed tokens from the current fields, and the pricing methods
 * scale unitPrice by the loaded currency rates.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.gallatec.examguide.ncee.R;
import com.gallatec.qualera.AppController;
import com.qualera.db.UserTable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppConfig
{
	/**
	 * Replaced by the config's Revision value only when that key exists; init also copies it into
	 * the isJambExam string field.
	 */
	public static String revision = "1";
	
	public static String supportEmail = "support@examprep.example", supportPhone = "08000000001, 08000000002", facebookPage = "https://www.facebook.com/examprep";
	public static String about = "", websitePages = "", smsParserNumber = "08000000003";
	/**
	 * Stays null until init parses the config's questioncount; a missing or non-numeric value
	 * makes Integer.valueOf throw, which ends init in its catch with initialized still false.
	 */
	public static Integer questionCount;
	/**
	 * unitPrice is a decimal string that the pricing methods parse with Double.valueOf, while init
	 * also reads the config's UnitPrice with Integer.valueOf, so the config value must be a whole
	 * number for init to finish.
	 */
	public static String productKey = "", activationKey, productVersion = "", productShortName = "", examName = "", bankAccount = "Bank Name: GTBank\r\nAccount Number: 0000000000\r\nAccount Name: Example Learning Limited\r\nAccount Type: Current\r\n\r\nBank Name: Zenith\r\nAccount Number: 0000000000\r\nAccount Name: Example Learning Limited\r\nAccount Type: Current", office = "", unitPrice = "1500", playStoreUrl = "";
	public static String formattedUnitPrice = "";
	/**
	 * These payment flags start true; init replaces each with Boolean.valueOf of its config value,
	 * which gives true only for the text true in any case, and false for a missing key.
	 */
	public static Boolean allowPin = true, allowBuy = true, allowSalesPointPay = true, allowCardPay = true, allowBankPay = true;
	/**
	 * Filled by init from the lines of bankAccount; init only appends to this list and never
	 * clears it.
	 */
	public static final ArrayList bankNames = new ArrayList();
	public static Map countryMap;
	/**
	 * Maps the left part of each name|value line of websitePages to the right part; a later line
	 * with the same left part replaces the earlier value, and the map is never cleared.
	 */
	public final static LinkedHashMap websitePageMap = new LinkedHashMap();
	public static String authorId = "";
	public static String guardianUrl = "", channelUrl = "", whatsappNumber = "";
	public static boolean guardianUrlValid = false;
	// The server the requests go to, ending in '/': the system property app.host, else this machine.
	public static String appHost = System.getProperty("app.host", "http://127.0.0.1:8080/");
	
	public static boolean isJambExam()
	{
		// Compared ignoring case, so UTME and utme both give true; before init sets
		// productShortName it is empty and this returns false.
		return (AppConfig.productShortName.equalsIgnoreCase("utme") || AppConfig.productShortName.equalsIgnoreCase("ssce") || AppConfig.productShortName.equalsIgnoreCase("jsce") || AppConfig.productShortName.equalsIgnoreCase("ncee"));
	}
	
	public static final String resFolder = "res";
	public static final String miscFolder = "misc";
	public static final String settingsFileName = "ssetting.tds";
	public static final String configFileName = "mconf.tdl";
	public static boolean initialized = false;
	public static String notActivatedPracticeText = "";
	public static String dictionaryNotActivatedText = "";
	public static final Gson gson = new Gson();
	public static final String ducFileName = ArrayUtils.combinePath("app", "duc.txt");
	public static final String vadFileName = ArrayUtils.combinePath("app", "vad.txt");
	public static boolean hasStatFile = true,  hasLitFile = true, hasDucFile = true, hasReportFile = true, hasLectureFile = false;
	
	public final static String brandName = "ExamPrep";
	
	public static String currentReportFolder = "";
	public final static String reportFolder = "rep";
	
	
	public final static String countriesFileName = "countries.txt";
	public final static String currencyFileName = "currency.txt";
	public final static String mapConfigPath = ArrayUtils.combinePath("map", "map.conf");
	/**
	 * Keyed by upper-case country name, as init stores the keys; each value holds a currency code
	 * and a multiplier applied to unitPrice.
	 */
	public static HashMap<String, CurrencyRate> currencyRates = new HashMap();
	/**
	 * Holds every value of the countries asset in upper case; init builds a new list on each run.
	 */
	public static ArrayList<String> countryNames = new ArrayList();
	
	public static boolean activated;
	
	public static String correctionDir = "";
	
	// Other names the screens read these values under; init sets them with the values they repeat.
	public static String examCode = "", examType = "", examBody = "", init = "", tag = "";
	/**
	 * These initialisers copy values at class load, when formattedUnitPrice and productVersion are
	 * still empty; later changes to the sources do not reach the copies, so init assigns each
	 * again, and any new write to a source field must be mirrored the same way.
	 */
	public static String appName = formattedUnitPrice, productName = formattedUnitPrice, appVersion = productVersion, productSuffix = productVersion, isJambExam = revision;
	public static String likeUsLink = facebookPage, supportContact = whatsappNumber, tutorName = AppConfig.defaultAuthor;
	public static String SAVE_DIR = "";
	public static boolean isActivated;
	/**
	 * These copies start from the defaults above: classroom off, examiners report, literature and
	 * career on, challenge and guardian update off, until init reassigns them.
	 */
	public static boolean classroomEnabled = hasLectureFile, examinersReportEnabled = hasReportFile, literatureEnabled = hasLitFile, careerEnabled = hasStatFile, challengeEnabled = false, guardianUpdateEnabled = guardianUrlValid;
	public static ArrayList<Map<String,String>> bannerImages = new ArrayList();
	
	public static boolean checkJambExam()
	{
		return isJambExam();
	}
	
	/** Puts the exam name before a title, or in its [ExamName] placeholder when it has one. */
	public static String withExamName(String title)
	{
		// The lower-cased check matches [ExamName] in any case, as replacePlaceholders does; with
		// examName UTME, Past Questions becomes UTME Past Questions and [examname] Tips becomes
		// UTME Tips.
		if(title.toLowerCase().contains("[examname]"))
			return replacePlaceholders(title);
		return examName + " " + title;
	}
	
	public static String expand(String message)
	{
		return replacePlaceholders(message);
	}
	
	public static String decode(String message)
	{
		return replacePlaceholders(message);
	}
	
	public static String formatPrice()
	{
		return formatUnitPrice();
	}
	
	public static Pair priceDetails()
	{
		return unitPriceAndCurrency();
	}
	
	public static Pair getCurrencyPair()
	{
		return unitPriceAndCurrency();
	}
	
	/**
	 * Appends to the given builder, so the caller's builder keeps the added text: a builder
	 * holding Q with 3 and a full stop gives Q3.
	 */
	public static String appendWithSuffix(StringBuilder builder, int value, String suffix)
	{
		return builder.append(value).append(suffix).toString();
	}
	
	public static StringBuilder appendWithSeparator(String text, String separator)
	{
		return new StringBuilder(text).append(separator);
	}
	
	public static String formatUnitPrice()
	{
		double price = Double.valueOf(unitPrice);
		String country = UserTable.getInstance().country;
		if(country == null || country.length() == 0)
			country = "NIGERIA";
		
		CurrencyRate rate;
		
		// Rate keys are upper case and the lookup is case-sensitive, so a country not stored in
		// upper case falls back to the UNITED STATES rate.
		if(currencyRates.containsKey(country))
			rate = currencyRates.get(country);
		else
			rate = currencyRates.get("UNITED STATES");
		// With the config unread no rates are loaded, and the price stays in naira as for Nigeria.
		if(rate == null)
			return "NGN " + String.format("%,.2f", price);
		
		// Example: unitPrice 1500 with rate 0.5 and currency USD gives 750, shown as USD 750.00;
		// String.format follows the default locale, giving 1,500.00 for 1500 in an English one.
		double resultPrice = price * rate.rate;
		String formattedPrice = String.format("%,.2f", resultPrice);//Format the price with thousands separators
		
		StringBuilder strb = new StringBuilder();
		strb.append(rate.currency);
		strb.append(" ");
		strb.append(formattedPrice);
		return strb.toString();
	}
	
	public static Pair unitPriceAndCurrency()
	{
		String currency = "NGN";
		double price = Double.valueOf(AppConfig.unitPrice);
		// Unlike formatUnitPrice, no per-country rate is used: any user outside Nigeria gets USD
		// at the UNITED STATES rate, so 1500 at 0.5 gives USD and 750.0, while Nigerian or
		// country-less users get NGN and the price unchanged.
		if(!UserTable.getInstance().isCountryNigeriaOrEmpty())
		{
			currency = "USD";
			CurrencyRate rate = currencyRates.get("UNITED STATES");
			price *= rate.rate;
		}
		
		
		return new Pair(currency, price);
	}
	
	public static void sendWelcomeMessages()
	{
		PayloadBuilder pb = PayloadBuilder.instance();
		SharedPreferences preferences = (SharedPreferences) pb.preferences;
		long install = preferences.getLong("__install__", 0);
		if(install == 0)
		{
			SharedPreferences.Editor editor = (SharedPreferences.Editor) pb.editor;
			// The timestamp is committed before the notifications are built, so a later call reads
			// a non-zero value and skips them; a stored value of exactly 0 is left as is, so the
			// messages would show on every call.
			if(!preferences.contains("__install__"))
			{
				editor.putLong("__install__", System.currentTimeMillis() / 1000);
				editor.commit();
			}
			
			//the result of this check is not used; the challenge message is always sent
			AppConfig.productShortName.equalsIgnoreCase("utme");
			
			String title = "It's Your Turn To Shine!";
			String message = "🎉 What an incredible season! The 2026 JAMB UTME and UTME Challenge produced another outstanding group of [ProductName] users who demonstrated excellence, determination, and exceptional academic performance. We are proud to celebrate our 2026 champions!\n" +
					"\n" +
					"🏆 2026 JAMB UTME Top Scorers Category\n" +
					"Two outstanding [ProductName] users earned special recognition for their exceptional performance in the 2026 JAMB UTME:\n" +
					"\n" +
					"1. 🌟 Jane Sample Doe: UTME Score - 372. Jane emerged as the top scorer nationwide in the 2026 JAMB UTME and proudly achieved this as a [ProductName] user! In recognition of this remarkable achievement, she received a cash prize of NGN 372,000. Congratulations, Jane!\n" +
					"\n" +
					"2. ✨ John Sample Roe: UTME Score - 370. John delivered an exceptional performance to emerge as the second highest-scoring [ProductName] user in the 2026 JAMB UTME, earning a cash award of NGN 100,000. Congratulations, John!\n" +
					"\n" +
					"🏅 2026 UTME Challenge Winners Category\n" +
					"The UTME Challenge rewards excellence across both the JAMB UTME and the [ProductName] UTME Challenge. The final aggregate score combines each candidate's JAMB UTME score with their best UTME Challenge score. After an exciting competition, these five champions emerged at the top:\n" +
					"\n" +
					"1. 🥇 Sample Winner One: JAMB Score - 361, UTME Challenge Score - 389, Aggregate Score - 367\n" +
					"2. 🥈 Sample Winner Two: JAMB Score - 365, UTME Challenge Score - 356, Aggregate Score - 363\n" +
					"3. 🥉 Sample Winner Three: JAMB Score - 363, UTME Challenge Score - 362, Aggregate Score - 362\n" +
					"4. 🏅 Sample Winner Four: JAMB Score - 359, UTME Challenge Score - 377, Aggregate Score - 362\n" +
					"5. 🏅 Sample Winner Five: JAMB Score - 355, UTME Challenge Score - 380, Aggregate Score - 360\n" +
					"\n" +
					"Each of our five UTME Challenge winners received a cash award of NGN 100,000! 🎓💰 These results show what can happen when focused preparation, consistent practice, and determination come together.\n" +
					"\n" +
					"🚀 Now it is your turn! The [ProductVersion] UTME Challenge is coming, and another set of champions will soon rise. Start preparing early, practise consistently, challenge yourself, and aim higher every day. Your private practice predicts your public performance, and the next success story could be yours! 🌟🏆\n";
			
			// The testimonial extra depends on authorId, which init reads from the config's
			// AuthorID key before calling this method.
			Map<String, String> extras = new HashMap();
			extras.put("ChallengeActivity", "Check Challenge");
			if(authorId.equalsIgnoreCase("qualera"))
				extras.put("https://examprep.example/testimonials", "Watch Testimonial");
			
			message = AppConfig.replacePlaceholders(message);
			LifelineRandom.showNotification(title, message, "CHALLENGE", extras, true);
			
			String welcomeTitle = "Welcome Onboard! 👋";
			String welcomeMessage = AppConfig.replacePlaceholders("🚀 Welcome to an exhilarating learning journey on this platform! Prepare to witness the birth of your inner genius as we embark on an educational adventure with [ProductName] [ProductVersion]:\n" +
					"\n" +
					"📚 Rigorous Practice: Immerse yourself in relentless practice with authentic [ExamName] questions.\n" +
					"\n" +
					"📘 Curriculum-Based Materials: Access comprehensive study materials including videos offline, meticulously designed to align with the curriculum.\n" +
					"\n" +
					"🧠 Interactive Learning: Engage in interactive, topic-based exercises that make learning a breeze.\n" +
					"\n" +
					"🤖 AI Tutor: Meet our AI Tutor powered by ChatGPT, your intelligent companion on this quest.\n" +
					"\n" +
					"✏️ Science Note: Write out math expressions, variables, or scientific formulas naturally using a stylus or touch. Watch as our offline AI-powered tool solves both simple and complex problems, displaying the solution right next to your handwritten work in a beautifully human-like script. You can also plot graphs and even see them come to life with animations!\n" +
					"\n" +
					"🎮 Educational Games: Brace yourself for mind-blowing educational games that will spark your curiosity.\n" +
					"\n" +
					"🏆 Weekly Competitions: Join our weekly competitions for a chance to win amazing prizes and showcase your skills.\n" +
					"\n" +
					"🌟 And that's just the beginning! There's so much more in store for you...\n" +
					"\n" +
					"🚀 So, fasten your seatbelt, don your thinking cap, and together, we will conquer [ExamName] [ProductVersion]! Get ready to unleash your full potential! 💪🌟");
			
			// The welcome notice gets an empty extras map and the text OTHER, and is shown after
			// the challenge notice, which passes CHALLENGE.
			LifelineRandom.showNotification(welcomeTitle, welcomeMessage, "OTHER", new HashMap(), true);
		}
	}
	
	public static String[] normalizePhoneNumbers(String multipleNumbersStr)
	{
		// Spaces go first, then the string is cut at each run of characters that are neither
		// digits nor plus signs; an entry without a leading plus loses its first character and
		// gets +234, so 08000000001, 08000000002 gives +2348000000001 and +2348000000002.
		multipleNumbersStr = multipleNumbersStr.replace(" ", "");
		//the string passed to split is a regex and so the chars inside the square bracket can be seen as little regex
		String[] split = multipleNumbersStr.split("[^\\d\\+]+");
		
		String[] numbers = new String[split.length];
		int i = 0;
		
		for(String s: split)
			numbers[i++] = s.startsWith("+") ? s.trim() : "+234" + s.trim().substring(1);
		
		return numbers;
	}
	
	/**
	 * Same cleaning as normalizePhoneNumbers but keeps only the first number, so the default
	 * supportPhone gives +2348000000001.
	 */
	public static String normalizePhoneNumber(String multipleNumbersStr)
	{
		String _normalized = "";
		multipleNumbersStr = multipleNumbersStr.replace(" ", "");
		String[] split = multipleNumbersStr.split("[^\\d\\+]+");
		
		if(split.length > 0) _normalized = split[0];
		
		return _normalized.startsWith("+") ? _normalized : "+234" + _normalized.substring(1);
	}
	
	/**
	 * Runs once. initialized is set only at the very end, and the catch below logs every
	 * exception, so a failed run leaves it false and the next call starts over.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static void init()
	{
		Context ctx = AppController.getContext();
		if(!initialized)
		{
			// The file read sits outside the try, so an exception from readFileText reaches the
			// caller instead of being logged.
			String text = AppUtils.readFileText(ctx, resFolder +"/"+ configFileName);
			try
			{
				text = LifelineRandom.decrypt(text, "CONFIG_SECRET_PLACEHOLDER", "CONFIG_SECRET_PLACEHOLDER");
				Gson gson = new Gson();
				// The decrypted text must be a JSON object; Gson turns it into a map whose values
				// this method reads as strings by key.
				Map<String, String> map = (Map)gson.fromJson(text, new HashMap().getClass());
				
				currencyRates = new HashMap();
				Map m = new HashMap();
				String currencyText = AppUtils.readAssetText(ctx, "app/" + AppConfig.currencyFileName);
				// The currency asset is a JSON object from country name to an object with currency
				// and rate; a key Kenya with rate 0.5 is stored as KENYA with rate 0.5.
				m = gson.fromJson(currencyText, m.getClass());
				for(Object key: m.keySet())
				{
					String curr = "";
					Double rate = 0D;
					LinkedTreeMap v = (LinkedTreeMap)m.get(key);
					curr = (String)v.get("currency");
					key.toString().toUpperCase();
					Object rateObj = v.get("rate");
					// Gson yields JSON numbers as Double, so a numeric rate is used directly,
					// while a rate written as a string is parsed with Double.valueOf.
					rate = (Double.class.isAssignableFrom(rateObj.getClass())) ? (Double)rateObj: Double.valueOf(rateObj + "");
					CurrencyRate cr = new CurrencyRate();
					cr.currency = curr;
					cr.rate = rate;
					currencyRates.put(key.toString().toUpperCase(), cr);
				}
				
				countryNames = new ArrayList();
				Map<String,String> countryMap = new LinkedHashMap();
				String countriesText = AppUtils.readAssetText(ctx, "app/" + AppConfig.countriesFileName);
				countryMap = (Map)gson.fromJson(countriesText, countryMap.getClass());
				for(String c: countryMap.values())
					AppConfig.countryNames.add(c.toUpperCase());
				
				AppConfig.countryMap = countryMap;
				
				// LicenseInfo.productName reads this field; [ProductName] in replacePlaceholders
				// reads productName, which is set to it below.
				formattedUnitPrice = map.get("ProductName");
				productShortName = map.get("ProductShortName");
				productVersion = map.get("ProductVersion");
				authorId = map.get("AuthorID");
				examCode = examType = examBody = init = productShortName;
				appName = productName = formattedUnitPrice;
				appVersion = productSuffix = productVersion;
				tag = productShortName + productVersion;
				
				if(map.containsKey("Revision"))
					revision = map.get("Revision");
				// isJambExam here is the String field, not the method; the method is called on the
				// next line.
				isJambExam = revision;
				challengeEnabled = isJambExam();
				
				PayloadBuilder pb = PayloadBuilder.instance();
				String oldVersion = pb.getString("_app_version_");
				
				//this statement is used for tracking version changes
				if(oldVersion != null && oldVersion.length() > 0 && !oldVersion.equalsIgnoreCase(AppConfig.productVersion))
				{
					SharedPreferences.Editor editor = (SharedPreferences.Editor) pb.editor;
					// The clear runs before the preference reads later in this method and in
					// sendWelcomeMessages (__install__, act_key, _ntoken_), so on a version change
					// those reads see the cleared state on this same run; storing the new version
					// right after makes the clear happen once per change.
					editor.clear();
					editor.commit();
					pb.putString("_app_version_", AppConfig.productVersion);
				}
				
				if(oldVersion == null || oldVersion.length() == 0)
					pb.putString("_app_version_", AppConfig.productVersion);
				
				supportEmail = map.get("SupportEmailAddress");
				supportPhone = map.get("SupportPhoneNumber");
				facebookPage = map.get("FacebookPage");
				likeUsLink = facebookPage;
				
				String primaryColor = map.get("PrimaryColor");
				String secondaryColor = map.get("SecondaryColor");
				String accentColor = map.get("MenuColor");
				
				about = map.get("About");
				websitePages = map.get("WebsitePages").trim();
				
				smsParserNumber = map.get("SMSParserNumber");
				examName = map.get("ExamName");
				bankAccount = map.get("BankAccount");
				office = map.get("Office");
				
				String packageName = AppController.getContext().getPackageName();
				playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
				
				allowPin = Boolean.valueOf(map.get("AllowPin"));
				allowBuy = Boolean.valueOf(map.get("AllowBuy"));
				allowSalesPointPay = Boolean.valueOf(map.get("AllowSalesPointPay"));
				allowCardPay = Boolean.valueOf(map.get("AllowCardPay"));
				allowBankPay = Boolean.valueOf(map.get("AllowBankPay"));
				
				if(websitePages.length() > 0)
				{
					// Lines are split on CR LF only, so text with bare LF stays one line, and each
					// line needs exactly one vertical bar: Fees|fees maps Fees to fees, while a
					// line with two bars or none is skipped.
					String sp = Pattern.quote("\r\n");
					String[] lines = websitePages.split(sp);
					
					for(String l: lines)
					{
						String split = Pattern.quote("|");
						String[] bits = l.split(split);
						if(bits.length == 2)
						{
							websitePageMap.put(bits[0], bits[1]);
						}
					}
				}
				
				unitPrice = map.get("UnitPrice");
				questionCount = Integer.valueOf(map.get("questioncount"));
				String objectiveQuestionCount = map.get("objective_questioncount");
				String theoreticalQuestionCount = map.get("theory_questioncount");
				
				PayloadBuilder.appVersionTag =  AppConfig.productShortName + AppConfig.productVersion;
				final File cacheDir = ctx.getCacheDir();
				File correctDir = new File(cacheDir, "Correction");
				correctionDir = correctDir.getPath();
				if(!correctDir.exists()) correctDir.mkdirs();
				File saveDir = new File(ctx.getFilesDir(), "Saved");
				SAVE_DIR = saveDir.getPath();
				if(!saveDir.exists()) saveDir.mkdirs();
				
				// When the _takov_ preference is true, these fixed bank and support details
				// replace the config values read above, so they also feed the whatsappNumber
				// fallback and the placeholders below.
				boolean takov = ((SharedPreferences) PayloadBuilder.instance().preferences).getBoolean("_takov_", false);
				if(takov)
				{
					bankAccount = "Bank Name: GTBank\nAccount Name: Example Learning Limited - ExamPrep\nAccount Number: 0000000001\nAccount Type: Current";
					supportPhone = "08000000001";
					supportEmail = "support@examprep.example";
				}
				
				if(map.containsKey("ExtraData"))
				{
					String s = map.get("ExtraData");
					// Errors in ExtraData are caught here, so a malformed value leaves
					// guardianUrl, channelUrl and whatsappNumber unchanged and init goes on.
					try
					{
						Map extraData = gson.fromJson(s, new HashMap().getClass());
						if(extraData != null)
						{
							if(extraData.containsKey("GuardianUrl"))
								guardianUrl = extraData.get("GuardianUrl").toString();
							
							if(extraData.containsKey("ChannelUrl"))
								channelUrl = extraData.get("ChannelUrl").toString();
							
							if(extraData.containsKey("WhatsappNumber"))
								whatsappNumber = extraData.get("WhatsappNumber").toString();
						}
					}
					catch(Exception e)
					{
						
					}
				}
				
				// With no WhatsApp number in ExtraData, the support phone is used, which by now
				// may be the _takov_ override.
				if(BlankChecker.isBlank(whatsappNumber))
					whatsappNumber = supportPhone;
				supportContact = whatsappNumber;
				
				String tg = "^(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]+[-a-zA-Z0-9+&@#/%=~_|]$";
				AppConfig.guardianUrlValid = guardianUrl.trim().matches(tg);
				guardianUpdateEnabled = guardianUrlValid;
				
				LicenseInfo.productName = formattedUnitPrice;
				LicenseInfo.productShortName = productShortName;
				LicenseInfo.productVersion = productVersion;
				LicenseInfo.authorId = authorId;
				LicenseInfo.pChar = ctx.getString(R.string.pchar);
				LicenseInfo.productKeyValue = LicenseInfo.computeProductKey();
				
				// The activation key is computed from the product key followed by the trimmed,
				// upper-cased short name: product key K and short name utme give KUTME.
				String key = LicenseInfo.productKeyValue + LicenseInfo.productShortName.trim().toUpperCase();
				LicenseInfo.activationKeyValue = LicenseInfo.computeActivationKey(key);
				productKey = LicenseInfo.productKeyValue;
				
				PayloadBuilder pbuilder = PayloadBuilder.instance();
				activationKey = ((SharedPreferences) pbuilder.preferences).getString("act_key", "");
				// Activation is an exact, case-sensitive match between the stored act_key
				// preference and the computed key.
				activated = activationKey.equals(LicenseInfo.activationKeyValue);
				isActivated = activated;
				
				// Runs here because its texts go through replacePlaceholders, which reads
				// productKey, productName, productVersion and examName, all set by now.
				sendWelcomeMessages();
				
				SharedPreferences.Editor launchEditor = (SharedPreferences.Editor) PayloadBuilder.instance().editor;
				launchEditor.putLong("__last_launch__", System.currentTimeMillis()/1000);
				launchEditor.commit();
				
				String registerToken = ((SharedPreferences) PayloadBuilder.instance().preferences).getString("_ntoken_", "");
				if(registerToken.length() == 0)
				{
					//no messaging token stored yet, so request one
					FirebaseMessaging messaging = FirebaseMessaging.getInstance();
					TaskSource source = new TaskSource();
					messaging.f.execute(new DispatchRunnable(messaging, 26, source));
					source.task.a(new ResultCodeListener(10));
				}
				
				// These string resources are read here and then run through replacePlaceholders
				// along with about, so their bracketed tokens take the loaded values.
				notActivatedPracticeText = ctx.getString(R.string.not_activated_practice);
				dictionaryNotActivatedText = ctx.getString(R.string.dictionary_not_activated);
				
				String u = String.format("%,d", Integer.valueOf(map.get("UnitPrice")));
				
				about = replacePlaceholders(about);
				notActivatedPracticeText = replacePlaceholders(notActivatedPracticeText);
				dictionaryNotActivatedText = replacePlaceholders(dictionaryNotActivatedText);
				
				// adv holds a JSON array of strings, each itself a JSON object whose path has
				// backslashes turned into slashes and is joined under resFolder; without adv the
				// list is emptied, and either way bannerImages then points at the same list.
				if(map.containsKey("adv"))
				{
					String advStr = map.get("adv");
					ArrayList<String> advs = gson.fromJson(advStr, new ArrayList<String>().getClass());
					advertisements = new ArrayList();
					for(String adv: advs)
					{
						Map advMap = gson.fromJson(adv, new HashMap().getClass());
						String adPath = (String) advMap.get("path");
						adPath = ArrayUtils.combinePath(resFolder, adPath.replace("\\", "/"));
						advMap.put("path", adPath);
						
						advertisements.add(advMap);
					}
				}
				else
				{
					advertisements = new ArrayList();
				}
				bannerImages = advertisements;
				
				String dataStr = map.get("data");
				String[] data = gson.fromJson(dataStr, new String[]{"hold"}.getClass());
				
				hasDucFile = AppUtils.fileExists(AppConfig.ducFileName);
				
				currentReportFolder = ArrayUtils.combinePath(reportFolder);
				String path = ArrayUtils.combinePath(currentReportFolder, configFileName);
				hasReportFile = AppUtils.fileExists(path);
				hasLectureFile = AppUtils.fileExists(ArrayUtils.combinePath("lecture", configFileName));
				hasStatFile = AppUtils.fileExists("stat/s1.xml");
				hasLitFile = AppUtils.fileExists("app/lit.txt");
				classroomEnabled = hasLectureFile;
				examinersReportEnabled = hasReportFile;
				literatureEnabled = hasLitFile;
				careerEnabled = hasStatFile;
				
				// Each line of bankAccount, split on LF or CR LF, is searched for bank name with
				// an optional colon and one optional space, keeping the following run of letters,
				// digits, underscores and whitespace: Bank Name: First Example gives First
				// Example, and a hyphen ends the match.
				String[] sbank = bankAccount.split("\r?\n");
				for(String bankName: sbank)
				{
					String pattern = "bank\\s+name:?\\s?([\\w\\s]+)";
					Pattern regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
					Matcher mx = regex.matcher(bankName);
					if(mx.find())
					{
						bankNames.add(mx.group(1));
					}
				}
				
				formatUnitPrice();
				
				subscribeTopics();
				
				AppConfig.initialized = true;
				
			}catch(Exception e){ android.util.Log.e("AppConfig", "init failed", e); }
		}
	}
	
	public static String replacePlaceholders(String message)
	{
		// Each placeholder pairs with the value at the same index in alternatives, so both arrays
		// must keep sixteen entries in matching order; the terms text comes first because it
		// contains [ProductKey] and [ProductVersion], which later passes replace.
		String[] placeholders = new String[]{"[TermsAndConditions]", "[SupportEmailAddress]", "[SupportPhoneNumber]", "[SMSParserNumber]",
				"[ProductKey]", "[ProductName]", "[ProductShortName]", "[ProductVersion]",
				"[UnitPrice]", "[ExamName]", "[Device]", "[States]", "[BankAccount]", "[Office]", "[DownloadLink]", "[WhatsappNumber]"
		};
		
		String[] alternatives = new String[]{"1. Your product key ([ProductKey]) is your Android Product ID.\n\n" +
				"2. Your product key is obtained from information about your Phone/Tablet. Product key is needed to generate activation key.\n\n" +
				"3. An activation key is a license code that unlocks all the functionality in this application. It is the activation key that you ultimately pay for.\n\n" +
				"4. An activation key is meant for one Phone/Tablet. You cannot transfer your license to another Phone/Tablet even if you misplace this Phone/Tablet. You will not be given a new activation key if you misplace this Phone/Tablet.\n\n" +
				"5. A product key WILL NOT CHANGE if you uninstall and reinstall. Consequently, your activation key will work after you enter it again.\n\n" +
				"6. A product key WILL CHANGE if you flash your Phone/Tablet and reinstall. Consequently, your activation key will not work after flashing your Phone/Tablet.\n\n" +
				"7. Your activation key will work only in version [ProductVersion]. You cannot use your activation key in later version.\n\n" +
				"8. This license does not expire as long as your Phone/Tablet is not flashed/formatted/factory reset.\n\n" +
				"9. Keep your Activation Key. You might need it after re-installation.",
				AppConfig.supportEmail, AppConfig.supportPhone, AppConfig.smsParserNumber, AppConfig.productKey,
				AppConfig.productName, AppConfig.productShortName, AppConfig.productVersion, AppConfig.formatUnitPrice(),
				AppConfig.examName, "ANDROID", "ABIA,ADAMAWA,AKWA IBOM,ANAMBRA,BAUCHI,BAYELSA,BENUE,BORNO,CROSS RIVER,DELTA,EDO,EBONYI,EKITI,ENUGU,FCT,GOMBE,IMO,JIGAWA,KADUNA,KANO,KATSINA,KEBBI,KOGI,KWARA,LAGOS,NIGER,OGUN,ONDO,OSUN,OYO,NASSARAWA,PLATEAU,RIVERS,SOKOTO,TARABA,YOBE,ZAMFARA",
				AppConfig.bankAccount, AppConfig.office, AppConfig.playStoreUrl, AppConfig.whatsappNumber};
		
		// Each pass quotes the placeholder and replaces it ignoring case, so [productname] is
		// filled too; formatUnitPrice is evaluated on every call, so [UnitPrice] follows the
		// user's current country.
		String temp = message;
		
		for(int i = 0; i < placeholders.length; i++)
		{
			String s = placeholders[i];
			String q = alternatives[i];
			
			String pattern = java.util.regex.Pattern.quote(s);
			java.util.regex.Pattern xp = java.util.regex.Pattern.compile(pattern, java.util.regex.Pattern.CASE_INSENSITIVE);
			Matcher m = xp.matcher(temp);
			temp = m.replaceAll(q);
		}
		
		return temp;
	}
	
	public static void subscribeTopics()
	{
		// Each of the three topic strings (authorId, productVersion, package name) is passed to
		// FirebaseMessaging only while its _subscribe_ flag in preferences is false; this method
		// only reads the flags.
		PayloadBuilder pb = PayloadBuilder.instance();
		SharedPreferences preferences = (SharedPreferences) pb.preferences;
		
		boolean subAuthor = preferences.getBoolean("_subscribe_author_", false);
		if(!subAuthor) FirebaseMessaging.getInstance().h(AppConfig.authorId).a(new SubscriptionListener(10));
		
		boolean subVersion = preferences.getBoolean("_subscribe_version_", false);
		if(!subVersion) FirebaseMessaging.getInstance().h(AppConfig.productVersion).a(new ApiRequester());
		
		boolean subApk = preferences.getBoolean("_subscribe_app_", false);
		if(!subApk) FirebaseMessaging.getInstance().h(AppController.getContext().getPackageName()).a(new ResultCodeListener(11));
	}
	
	/**
	 * Rebuilt by init from the config's adv entry; each map holds the decoded ad fields with path
	 * rewritten under resFolder.
	 */
	public static ArrayList<Map<String,String>> advertisements = new ArrayList();
	
	/**
	 * Being a compile-time constant, this value is already in place when tutorName copies it at
	 * class load, unlike the non-final fields copied there.
	 */
	public final static String defaultAuthor = "Jaden";
	
	public final static String aiChatHtmlPath = "webres/ai_chat_html.txt";
	public final static String cbtHtmlTemplatePath = "webres/cbt_html_template.txt";
	
	public final static Map<String, Boolean> reportFolders = new HashMap();
}
