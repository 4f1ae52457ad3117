// Stand-in for the app's backend REST server (test and local use only): the small data set it serves.
package medace.server;

/**
 * The whole catalogue as one JSON text. Times are given in hours relative to server start ("at", "hours");
 * units are [id, section, type, name, minutes]; videos [id, title, "mm:ss"]; notes [id, title, pages];
 * questions [text, [4 options], index of the right option, explanation, optional image path] or, for written (BAQ) tests,
 * [title, question, model answer]. "lock": true marks items for subscribers only.
 */
final class Data {
    private Data() {
    }

    static final String JSON = """
{
 "states": [["KA","Karnataka"],["KL","Kerala"],["MH","Maharashtra"],["TN","Tamil Nadu"],["DL","Delhi"],["UP","Uttar Pradesh"]],
 "appInfo": {"Android": 1, "iOS": 1},
 "faculty": [
  {"userid":"f-rao","name":"Dr. Asha Rao","icon":"faculty/rao.png","course":"Anatomy","qual":"MS Anatomy","spec":"Gross anatomy","desc":"Teaches limbs and thorax; 14 years of dissection hall teaching."},
  {"userid":"f-iyer","name":"Dr. Vikram Iyer","icon":"faculty/iyer.png","course":"Physiology","qual":"MD Physiology","spec":"Cardiovascular physiology","desc":"Works on cardiac cycle and circulation."},
  {"userid":"f-sen","name":"Dr. Mira Sen","icon":"faculty/sen.png","course":"Pharmacology","qual":"MD Pharmacology","spec":"Autonomic drugs","desc":"Covers general and autonomic pharmacology."}
 ],
 "programs": [
  {"_id":"p-anat","code":"BS_ANAT","name":"Anatomy","map":{"title":"Anatomy roadmap","img":"maps/anat.png","url":"maps/anat.html"},
   "promos":[{"img":"promos/anat-hd.png","desc":"Dissection videos in HD"}], "courses":["c-ulimb","c-thorax"]},
  {"_id":"p-phys","code":"BS_PHYS","name":"Physiology","map":{"title":"Physiology roadmap","img":"maps/phys.png","url":"maps/phys.html"},
   "promos":[{"img":"promos/phys-cv.png","desc":"New: cardiac cycle module"}], "courses":["c-cardio"]}
 ],
 "bsCourses": [
  {"id":"c-ulimb","title":"Upper Limb","img":"courses/ulimb.png","vdo":"6300101","dur":"08:30","poster_img":"courses/ulimb-poster.png","glossary":"glossary/ulimb.html",
   "desc":"Bones, joints, muscles, vessels and nerves of the upper limb.",
   "topics":[
    {"id":"t-shoulder","name":"Shoulder joint","img":"topics/shoulder.png","units":[
      ["u-sh-1","Study","UNIT","Articular surfaces and capsule",6],["u-sh-2","Study","UNIT","Ligaments and bursae",5],
      ["u-sh-3","Resource Center","VIDEO","Shoulder joint walkthrough",9],["u-sh-4","Resource Center","NOTE","Shoulder joint notes",0],
      ["u-sh-5","CYU","QBANK","Shoulder joint quiz",5]]},
    {"id":"t-axilla","name":"Axilla and brachial plexus","img":"topics/axilla.png","units":[
      ["u-ax-1","Study","UNIT","Boundaries of the axilla",7],["u-ax-2","Study","UNIT","Roots, trunks and cords",8],
      ["u-ax-3","Resource Center","VIDEO","Brachial plexus in 10 minutes",10],["u-ax-4","Resource Center","EBOOK","Axilla e-book chapter",0],
      ["u-ax-5","CYU","FLASHCARD","Brachial plexus flashcards",4]]},
    {"id":"t-elbow","name":"Elbow and cubital fossa","img":"topics/elbow.png","lock":true,"units":[
      ["u-el-1","Study","UNIT","Elbow joint",6],["u-el-2","Resource Center","VIDEO","Cubital fossa contents",7],["u-el-3","CYU","QBANK","Elbow quiz",5]]}
   ]},
  {"id":"c-thorax","title":"Thorax","img":"courses/thorax.png","vdo":"6300102","dur":"07:10","poster_img":"courses/thorax-poster.png","glossary":"glossary/thorax.html",
   "desc":"Thoracic wall, pleura, lungs, mediastinum and heart.",
   "topics":[
    {"id":"t-lungs","name":"Pleura and lungs","img":"topics/lungs.png","units":[
      ["u-lu-1","Study","UNIT","Pleural recesses",5],["u-lu-2","Resource Center","VIDEO","Bronchopulmonary segments",8],["u-lu-3","CYU","QBANK","Lungs quiz",5]]},
    {"id":"t-heart","name":"Heart and pericardium","img":"topics/heart.png","lock":true,"units":[
      ["u-he-1","Study","UNIT","Chambers of the heart",9],["u-he-2","Resource Center","VIDEO","Coronary arteries",11],["u-he-3","Resource Center","NOTE","Heart notes",0]]}
   ]},
  {"id":"c-cardio","title":"Cardiovascular Physiology","img":"courses/cardio.png","vdo":"6300103","dur":"06:00","poster_img":"courses/cardio-poster.png","glossary":"glossary/cardio.html",
   "desc":"Cardiac cycle, heart sounds, blood pressure and its regulation.",
   "topics":[
    {"id":"t-cycle","name":"Cardiac cycle","img":"topics/cycle.png","units":[
      ["u-cy-1","Study","UNIT","Phases of the cardiac cycle",8],["u-cy-2","Resource Center","VIDEO","Pressure-volume loop",9],["u-cy-3","CYU","QBANK","Cardiac cycle quiz",5]]},
    {"id":"t-bp","name":"Regulation of blood pressure","img":"topics/bp.png","lock":true,"units":[
      ["u-bp-1","Study","UNIT","Baroreceptor reflex",7],["u-bp-2","Resource Center","VIDEO","Renin-angiotensin system",10]]}
   ]}
 ],
 "tpCourses": [
  {"id":"tp-anat","title":"Anatomy","desc":"High-yield anatomy for the entrance exam.","vid_id":"6400201","dur":"04:20","poster_img":"tp/anat.png",
   "speedo":{"heading":"Anatomy questions per year","yeartbl":[["2021","28"],["2022","31"],["2023","26"]],"greyarea":["Embryology of the heart"]},
   "chapters":[
    {"_id":"ch-ul","title":"Upper limb","topics":[
      {"id":"tt-bp","title":"Brachial plexus","speedo":{"heading":"Brachial plexus","yeartbl":[["2022","3"],["2023","2"]],"greyarea":["Klumpke palsy"]},
       "cats":{"MUST":{"videos":[["v-bp-1","Roots and trunks","12:40"],["v-bp-2","Nerve injuries","14:05"]],"notes":[["n-bp-1","Brachial plexus notes",6]],"pyq":"pyq-bp","pqb":"pqb-bp"},
               "NICE":{"videos":[["v-bp-3","Variations","06:30"]],"notes":[],"pyq":null,"pqb":null}}},
      {"id":"tt-shoulder","title":"Shoulder region","speedo":{"heading":"Shoulder region","yeartbl":[["2021","2"],["2023","1"]],"greyarea":[]},
       "cats":{"MUST":{"videos":[["v-sh-1","Rotator cuff","10:15"]],"notes":[["n-sh-1","Shoulder notes",4]],"pyq":"pyq-sh","pqb":"pqb-sh"}}}]},
    {"_id":"ch-th","title":"Thorax","lock":true,"topics":[
      {"id":"tt-heart","title":"Heart","speedo":{"heading":"Heart","yeartbl":[["2022","4"]],"greyarea":["Conducting system"]},
       "cats":{"MUST":{"videos":[["v-he-1","Heart chambers","11:00"]],"notes":[["n-he-1","Heart notes",5]],"pyq":"pyq-he","pqb":null}}}]}
   ]},
  {"id":"tp-phys","title":"Physiology","desc":"Concepts and graphs that come up every year.","vid_id":"6400202","dur":"03:50","poster_img":"tp/phys.png",
   "speedo":{"heading":"Physiology questions per year","yeartbl":[["2021","22"],["2022","25"],["2023","24"]],"greyarea":["Renal clearance"]},
   "chapters":[
    {"_id":"ch-cv","title":"Cardiovascular system","topics":[
      {"id":"tt-cycle","title":"Cardiac cycle","speedo":{"heading":"Cardiac cycle","yeartbl":[["2021","3"],["2022","2"]],"greyarea":[]},
       "cats":{"MUST":{"videos":[["v-cy-1","Phases and pressures","13:20"]],"notes":[["n-cy-1","Cardiac cycle notes",5]],"pyq":"pyq-cy","pqb":"pqb-cy"}}},
      {"id":"tt-bpreg","title":"Blood pressure regulation","speedo":{"heading":"Blood pressure","yeartbl":[["2023","3"]],"greyarea":["Autoregulation"]},
       "cats":{"MUST":{"videos":[["v-bpr-1","Baroreflex","09:45"]],"notes":[],"pyq":"pyq-bpr","pqb":null}}}]}
   ]},
  {"id":"tp-pharm","title":"Pharmacology","desc":"Drug classes, mechanisms and adverse effects.","vid_id":"6400203","dur":"03:10","poster_img":"tp/pharm.png",
   "speedo":{"heading":"Pharmacology questions per year","yeartbl":[["2022","27"],["2023","29"]],"greyarea":[]},
   "chapters":[
    {"_id":"ch-ans","title":"Autonomic pharmacology","lock":true,"topics":[
      {"id":"tt-chol","title":"Cholinergic drugs","speedo":{"heading":"Cholinergic drugs","yeartbl":[["2022","3"]],"greyarea":[]},
       "cats":{"MUST":{"videos":[["v-ch-1","Muscarinic agonists","08:50"]],"notes":[["n-ch-1","Cholinergic notes",4]],"pyq":"pyq-ch","pqb":null}}}]}
   ]}
 ],
 "questions": {
  "bp1":["Winging of the scapula follows injury to which nerve?",["Long thoracic","Axillary","Suprascapular","Thoracodorsal"],0,"The long thoracic nerve supplies serratus anterior, which holds the scapula to the chest wall."],
  "bp2":["Erb palsy involves which roots?",["C5 and C6","C8 and T1","C7 only","C4 and C5"],0,"Upper trunk (C5, C6) injury gives the waiter's tip position."],
  "bp3":["Claw hand with loss of thenar muscles points to a lesion of",["Radial nerve","Lower trunk (C8, T1)","Musculocutaneous nerve","Axillary nerve"],1,"The lower trunk feeds both median and ulnar supply to the hand."],
  "bp4":["The medial cord continues as the",["Radial nerve","Ulnar nerve","Axillary nerve","Musculocutaneous nerve"],1,"The ulnar nerve is the terminal branch of the medial cord."],
  "sh1":["Which rotator cuff muscle initiates abduction?",["Supraspinatus","Infraspinatus","Teres minor","Subscapularis"],0,"Supraspinatus starts abduction for the first 15 degrees."],
  "sh2":["The axillary nerve passes through the",["Triangular space","Quadrangular space","Triangular interval","Cubital fossa"],1,"It runs with the posterior circumflex humeral artery through the quadrangular space.","questions/sh2-quadrangular-space.png"],
  "sh3":["Most common direction of shoulder dislocation",["Posterior","Inferior","Anterior","Superior"],2,"Anterior (subcoracoid) dislocation is by far the most common."],
  "he1":["The sinoatrial node usually gets its blood from the",["Right coronary artery","Circumflex artery","Left anterior descending artery","Posterior descending artery"],0,"In about 60 percent of hearts the SA nodal artery arises from the right coronary artery."],
  "he2":["Moderator band is found in the",["Left ventricle","Right atrium","Right ventricle","Left atrium"],2,"The septomarginal trabecula carries the right bundle branch in the right ventricle."],
  "cy1":["Isovolumetric contraction ends when the",["Mitral valve closes","Aortic valve opens","Aortic valve closes","Mitral valve opens"],1,"Ejection starts once ventricular pressure exceeds aortic pressure and the aortic valve opens."],
  "cy2":["The first heart sound is due to closure of the",["Semilunar valves","Atrioventricular valves","Foramen ovale","Ductus arteriosus"],1,"S1 marks closure of the mitral and tricuspid valves."],
  "cy3":["The dicrotic notch on the aortic pressure curve marks",["Aortic valve closure","Atrial systole","Mitral valve opening","Rapid filling"],0,"The notch follows aortic valve closure at the start of diastole."],
  "bpr1":["Baroreceptors of the carotid sinus send signals through the",["Vagus nerve","Glossopharyngeal nerve","Hypoglossal nerve","Phrenic nerve"],1,"The carotid sinus nerve is a branch of the glossopharyngeal nerve."],
  "bpr2":["A sudden rise in blood pressure causes",["Tachycardia","Reflex bradycardia","Vasoconstriction","More renin release"],1,"The baroreflex slows the heart and dilates vessels."],
  "ch1":["Drug of choice for atropine poisoning with central signs",["Neostigmine","Physostigmine","Pyridostigmine","Edrophonium"],1,"Physostigmine is tertiary and crosses the blood-brain barrier."],
  "ch2":["Pilocarpine lowers intraocular pressure by",["Contracting the ciliary muscle","Reducing aqueous production","Dilating the pupil","Blocking beta receptors"],0,"Ciliary muscle contraction opens the trabecular meshwork."],
  "baq1":["Brachial plexus","Draw and label the brachial plexus and name the branches of each cord.","Roots C5-T1, trunks, divisions, cords; lateral cord: musculocutaneous, lateral pectoral, lateral root of median; medial cord: ulnar, medial pectoral, medial cutaneous nerves, medial root of median; posterior cord: axillary, radial, subscapular, thoracodorsal."],
  "baq2":["Shoulder joint","Describe the factors that keep the shoulder joint stable.","Rotator cuff muscles, glenoid labrum, coracoacromial arch, ligaments, long head of biceps, atmospheric pressure."],
  "baq3":["Axilla","Describe the walls and contents of the axilla.","Anterior wall: pectoralis major and minor; posterior: subscapularis, teres major, latissimus dorsi; medial: serratus anterior over the upper ribs; lateral: intertubercular groove. Contents: axillary artery and vein, cords and branches of the brachial plexus, lymph nodes, fat."],
  "baq4":["Rotator cuff","Name the rotator cuff muscles with the nerve supply and action of each.","Supraspinatus (suprascapular nerve, starts abduction), infraspinatus (suprascapular, lateral rotation), teres minor (axillary, lateral rotation), subscapularis (subscapular nerves, medial rotation)."],
  "baq5":["Blood supply of the heart","Describe the arterial supply and venous drainage of the heart.","Right coronary artery: right atrium and ventricle, SA node in most hearts, AV node, posterior interventricular branch; left coronary: anterior interventricular and circumflex branches to the left heart and anterior septum; veins drain through the coronary sinus, anterior cardiac and smallest cardiac veins."],
  "baq6":["Cardiac cycle","Describe the phases of the cardiac cycle with the pressure changes in the left ventricle.","Atrial systole, isovolumetric contraction (mitral closed, pressure rises), ejection once the aortic valve opens, isovolumetric relaxation after aortic closure, rapid and slow filling once the mitral valve opens."],
  "baq7":["Heart sounds","Explain the causes and timing of the first and second heart sounds.","S1: closure of the mitral and tricuspid valves at the start of systole; S2: closure of the aortic and pulmonary valves at the end of systole, split on inspiration."]
 },
 "tests": [
  {"id":"pyq-bp","block":"blk-pyq-bp","title":"Brachial plexus: previous years","course_id":"tp-anat","kind":"PYQ","duration":10,"questions":["bp1","bp2","bp3"]},
  {"id":"pqb-bp","block":"blk-pqb-bp","title":"Brachial plexus: practice bank","course_id":"tp-anat","kind":"PQB","duration":10,"questions":["bp4","bp2","bp1"]},
  {"id":"pyq-sh","block":"blk-pyq-sh","title":"Shoulder: previous years","course_id":"tp-anat","kind":"PYQ","duration":8,"questions":["sh1","sh2"]},
  {"id":"pqb-sh","block":"blk-pqb-sh","title":"Shoulder: practice bank","course_id":"tp-anat","kind":"PQB","duration":8,"questions":["sh3","sh1"]},
  {"id":"pyq-he","block":"blk-pyq-he","title":"Heart: previous years","course_id":"tp-anat","kind":"PYQ","duration":8,"questions":["he1","he2"],"lock":true},
  {"id":"pyq-cy","block":"blk-pyq-cy","title":"Cardiac cycle: previous years","course_id":"tp-phys","kind":"PYQ","duration":8,"questions":["cy1","cy2"]},
  {"id":"pqb-cy","block":"blk-pqb-cy","title":"Cardiac cycle: practice bank","course_id":"tp-phys","kind":"PQB","duration":8,"questions":["cy3","cy1"]},
  {"id":"pyq-bpr","block":"blk-pyq-bpr","title":"Blood pressure: previous years","course_id":"tp-phys","kind":"PYQ","duration":6,"questions":["bpr1","bpr2"]},
  {"id":"pyq-ch","block":"blk-pyq-ch","title":"Cholinergic drugs: previous years","course_id":"tp-pharm","kind":"PYQ","duration":6,"questions":["ch1","ch2"],"lock":true},
  {"id":"st-anat-1","block":"blk-st-anat-1","title":"Upper limb weekly test","course_id":"tp-anat","chapter":"Subject Wise Test","kind":"TEST","testType":"Subject Test","duration":15,"at":-24,"hours":240,"covers":"Brachial plexus, shoulder","questions":["bp1","bp2","bp3","sh1","sh2","sh3"]},
  {"id":"st-anat-gt","block":"blk-st-anat-gt","title":"Anatomy grand test","course_id":"tp-anat","chapter":"Grand Test","kind":"TEST","testType":"Grand Test","duration":30,"at":-2,"hours":72,"covers":"Upper limb and thorax","questions":["bp4","sh3","he1","he2","bp2"],"lock":true},
  {"id":"st-anat-next","block":"blk-st-anat-next","title":"Thorax weekly test","course_id":"tp-anat","chapter":"Subject Wise Test","kind":"TEST","testType":"Subject Test","duration":15,"at":72,"hours":48,"covers":"Heart and lungs","questions":["he1","he2"]},
  {"id":"st-phys-1","block":"blk-st-phys-1","title":"Cardiovascular test","course_id":"tp-phys","chapter":"Subject Wise Test","kind":"TEST","testType":"Subject Test","duration":15,"at":-6,"hours":120,"covers":"Cardiac cycle, blood pressure","questions":["cy1","cy2","cy3","bpr1","bpr2"]},
  {"id":"st-phys-old","block":"blk-st-phys-old","title":"Cardiac cycle quick test","course_id":"tp-phys","chapter":"Subject Wise Test","kind":"TEST","testType":"Subject Test","duration":10,"at":-240,"hours":24,"covers":"Cardiac cycle","questions":["cy1","cy2"]},
  {"id":"st-pharm-1","block":"blk-st-pharm-1","title":"Autonomic drugs test","course_id":"tp-pharm","chapter":"Subject Wise Test","kind":"TEST","testType":"Subject Test","duration":10,"at":-12,"hours":240,"covers":"Cholinergic drugs","questions":["ch1","ch2"],"lock":true},
  {"id":"bs-sh-baq","block":"blk-bs-sh-baq","title":"Shoulder and axilla written test","course_id":"c-ulimb","chapter":"Upper limb","kind":"BAQ","testType":"BAQ","duration":30,"at":-48,"hours":720,"covers":"Shoulder, axilla","questions":["baq3","baq4"]},
  {"id":"bs-ul-baq","block":"blk-bs-ul-baq","title":"Upper limb written test","course_id":"c-ulimb","chapter":"Upper limb","kind":"BAQ","testType":"BAQ","duration":30,"at":-48,"hours":720,"covers":"Brachial plexus, shoulder joint","questions":["baq1","baq2"]},
  {"id":"bs-th-baq","block":"blk-bs-th-baq","title":"Thorax written test","course_id":"c-thorax","chapter":"Thorax","kind":"BAQ","testType":"BAQ","duration":30,"at":-48,"hours":720,"covers":"Heart","questions":["baq5"],"lock":true},
  {"id":"bs-cv-baq","block":"blk-bs-cv-baq","title":"Cardiac cycle written test","course_id":"c-cardio","chapter":"Cardiovascular","kind":"BAQ","testType":"BAQ","duration":30,"at":-48,"hours":720,"covers":"Cardiac cycle","questions":["baq6","baq7"]}
 ],
 "dailyMcq": [
  {"id":"dm-1","prod":"BS","course_name":"Anatomy","q":"bp1"},
  {"id":"dm-2","prod":"BS","course_name":"Physiology","q":"cy2"},
  {"id":"dm-3","prod":"TP","course_name":"Pharmacology","q":"ch2"},
  {"id":"dm-4","prod":"TP","course_name":"Anatomy","q":"sh3"}
 ],
 "sessions": [
  {"id":"84512376901","cat":"LIVE_TUTOR","program":"BS_ANAT","title":"Upper limb revision","at":-1,"hours":2,"mentors":["f-rao"],"conf_ref":"84512376901","topic":"Brachial plexus","recommended":"Revise the axilla module first","objs":"Trace each cord to its branches","about":"Live revision of the brachial plexus with cases."},
  {"id":"84512376902","cat":"LIVE_TUTOR","program":"BS_ANAT","title":"Thorax walkthrough","at":26,"hours":1,"mentors":["f-rao"],"conf_ref":"84512376902","topic":"Mediastinum","recommended":"Thorax videos","objs":"Know the contents of the mediastinum","about":"A guided tour of the mediastinum."},
  {"id":"84512376903","cat":"DCS","program":"BS_ANAT","title":"Doubt clearing: limbs","at":-50,"hours":1,"mentors":["f-rao"],"conf_ref":"84512376903","topic":"Upper limb","recommended":"Bring your questions","objs":"Clear doubts on nerve injuries","about":"Open doubt clearing session."},
  {"id":"84512376904","cat":"DCS","program":"BS_PHYS","title":"Doubt clearing: cardiac cycle","at":48,"hours":1,"mentors":["f-iyer"],"conf_ref":"84512376904","topic":"Cardiac cycle","recommended":"Cardiac cycle module","objs":"Pressure-volume loops","about":"Ask anything on the cardiac cycle."},
  {"id":"84512376905","cat":"WEBINAR","program":"BS_PHYS","title":"How to study physiology","at":-120,"hours":1,"mentors":["f-iyer","f-sen"],"conf_ref":"84512376905","topic":"Study skills","recommended":"None","objs":"Plan your physiology year","about":"Webinar on study methods."},
  {"id":"84512376906","cat":"WEBINAR","program":"BS_ANAT","title":"Dissection hall tips","at":5,"hours":1,"mentors":["f-rao"],"conf_ref":"84512376906","topic":"Dissection","recommended":"Dissection videos","objs":"Get more from dissection hours","about":"Practical tips for dissection.","lock":true}
 ],
 "dissections": [
  {"_id":"d-ax","title":"Axilla dissection","region":"Upper Limb","subject":"Anatomy","program":"BS_ANAT","description":"Opening the axilla and tracing the cords.","dur":540,"video_id":6300301},
  {"_id":"d-arm","title":"Front of arm","region":"Upper Limb","subject":"Anatomy","program":"BS_ANAT","description":"Biceps, brachialis and the musculocutaneous nerve.","dur":420,"video_id":6300302},
  {"_id":"d-fa","title":"Flexor compartment of forearm","region":"Upper Limb","subject":"Anatomy","program":"BS_ANAT","description":"Superficial and deep flexors.","dur":600,"video_id":6300303,"lock":true},
  {"_id":"d-med","title":"Mediastinum","region":"Thorax","subject":"Anatomy","program":"BS_ANAT","description":"Superior and posterior mediastinum.","dur":660,"video_id":6300304},
  {"_id":"d-heart","title":"Heart in situ","region":"Thorax","subject":"Anatomy","program":"BS_ANAT","description":"Surfaces and borders of the heart.","dur":500,"video_id":6300305,"lock":true}
 ],
 "announcements": [
  {"id":"an-1","title":"Grand test this weekend","type":"TIMER","at":-3,"text":"The anatomy grand test is live until Sunday night."},
  {"id":"an-2","title":"New videos in physiology","type":"NOTICE","at":-30,"text":"Blood pressure regulation now has a baroreflex video."}
 ],
 "posts": [
  {"_id":"po-1","type":"FC","post_by":"f-rao","subject":"Anatomy","topic":"Brachial plexus","subtopic":"Erb palsy","at":-5,"desc":"Remember the waiter's tip: C5 and C6.","assets":[{"path":"posts/erb","type":"image/png"}]},
  {"_id":"po-2","type":"FC","post_by":"f-iyer","subject":"Physiology","topic":"Cardiac cycle","subtopic":"Heart sounds","at":-20,"desc":"S1 is AV valve closure; S2 is semilunar valve closure.","assets":[]},
  {"_id":"po-3","type":"RU","post_by":"f-sen","subject":"Pharmacology","topic":"Cholinergic drugs","subtopic":"Antidotes","at":-40,"desc":"Added a note on physostigmine in atropine poisoning.","assets":[{"path":"posts/antidote","type":"image/png"}]}
 ],
 "plans": [
  {"id":"pl-tp-6","name":"Test Prep 6 months","label":"Popular","product_code":"TP","duration":6,"duration_unit":"months","orig_price":6499,"sku":"tp_6_months","trial_days":7,"meta":["All subjects","Previous year questions","Weekly tests"]},
  {"id":"pl-tp-12","name":"Test Prep 12 months","label":"Best value","product_code":"TP","duration":12,"duration_unit":"months","orig_price":9999,"sku":"tp_12_months","trial_days":7,"meta":["All subjects","Grand tests","Study planner"]},
  {"id":"pl-bs-12","name":"Basic Science 12 months","label":"First year","product_code":"BS","duration":12,"duration_unit":"months","orig_price":6999,"sku":"bs_12_months","trial_days":7,"meta":["Anatomy and physiology","Dissection videos","Live tutoring"]}
 ],
 "addons": [
  {"id":"ad-tp-qb","name":"Extra question bank","label":"Add-on","product_code":"TP","duration":12,"duration_unit":"months","orig_price":1999,"offer_price":1499,"sku":"tp_qbank_addon","addon_to":["pl-tp-6","pl-tp-12"],"meta":["2,000 more questions"]}
 ],
 "coupons": [
  {"code":"WELCOME10","percent":10,"plans":["pl-tp-6","pl-tp-12","pl-bs-12"]},
  {"code":"ANAT500","flat":500,"plans":["pl-bs-12"]},
  {"code":"NEWYEAR20","percent":20,"plans":["pl-tp-6","pl-tp-12","pl-bs-12"],"until":-24}
 ],
 "subsInfo": {
  "TP":{"_id":"si-tp","desc":"Everything you need for the entrance exam in one plan.",
   "banners":[{"title":"Crack the entrance exam","subTitle":"Videos, notes and tests by subject","image":"subs/tp-banner.png"}],
   "highlights":[{"title":"Previous year questions","subTitle":"Ten years, sorted by topic","icon":"subs/pyq.png"},{"title":"Grand tests","subTitle":"All-India ranking","icon":"subs/gt.png"}],
   "faqs":[["Can I use the plan on two phones?","One account can be active on one device at a time."],["Is there a free trial?","New users can try Test Prep for 7 days."]],
   "promotions":[{"title":"10% off with WELCOME10","icon":"subs/promo.png"}]},
  "BS":{"_id":"si-bs","desc":"First-year basic sciences with dissection videos and live tutoring.",
   "banners":[{"title":"Learn anatomy by seeing it","subTitle":"Dissection videos for every region","image":"subs/bs-banner.png"}],
   "highlights":[{"title":"Dissection videos","subTitle":"Shot in the dissection hall","icon":"subs/dissect.png"},{"title":"Live tutoring","subTitle":"Weekly sessions","icon":"subs/live.png"}],
   "faqs":[["Which subjects are covered?","Anatomy and physiology."],["Do I get notes?","Yes, every topic has notes and e-book chapters."]],
   "promotions":[{"title":"Save 500 with ANAT500","icon":"subs/promo.png"}]}
 },
 "homepage": {"desc":{"title":"Choose how you learn","subTitle":"Basic sciences for first year, test prep for the entrance exam"},
  "banners":[{"title":"Start learning today","subTitle":"Pick a plan or try it free","image":"home/banner1.png"}],
  "features":[{"title":"Video lectures","icon":"home/video.png"},{"title":"Question banks","icon":"home/qbank.png"},{"title":"Live classes","icon":"home/live.png"}],
  "whyMedace":[{"title":"Taught by specialists","subTitle":"Every subject by its own faculty","image":"home/faculty.png"}]},
 "feedback": [
  {"name":"Ananya K","image":"students/ananya.png","collage":"Government Medical College","location":"Kozhikode","year":"2023","feedback":"The dissection videos made the practical exam easy.","ratings":5},
  {"name":"Rahul M","image":"students/rahul.png","collage":"City Medical College","location":"Pune","year":"2022","feedback":"Previous year questions by topic saved me weeks.","ratings":4}
 ],
 "colleges": [["col-1","Government Medical College"],["col-2","City Medical College"],["col-3","State Institute of Medical Sciences"]],
 "years": [["y-1","First year"],["y-2","Second year"],["y-3","Third year"],["y-4","Final year"],["y-5","Internship"]]
}
""";

    /** The study notes PDF served for every note (a small valid two-page PDF; byte offsets in its xref are exact). */
    static final String NOTE_PDF = ""
            + "%PDF-1.4\n"
            + "1 0 obj\n"
            + "<< /Type /Catalog /Pages 2 0 R >>\n"
            + "endobj\n"
            + "2 0 obj\n"
            + "<< /Type /Pages /Kids [3 0 R 5 0 R] /Count 2 >>\n"
            + "endobj\n"
            + "3 0 obj\n"
            + "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] /Resources << /Font << /F1 7 0 R >> >> /Contents 4 0 R >>\n"
            + "endobj\n"
            + "4 0 obj\n"
            + "<< /Length 50 >>\n"
            + "stream\n"
            + "BT /F1 18 Tf 40 340 Td (Study notes: page 1) Tj ET\n"
            + "endstream\n"
            + "endobj\n"
            + "5 0 obj\n"
            + "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] /Resources << /Font << /F1 7 0 R >> >> /Contents 6 0 R >>\n"
            + "endobj\n"
            + "6 0 obj\n"
            + "<< /Length 50 >>\n"
            + "stream\n"
            + "BT /F1 18 Tf 40 340 Td (Study notes: page 2) Tj ET\n"
            + "endstream\n"
            + "endobj\n"
            + "7 0 obj\n"
            + "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>\n"
            + "endobj\n"
            + "xref\n"
            + "0 8\n"
            + "0000000000 65535 f \n"
            + "0000000009 00000 n \n"
            + "0000000058 00000 n \n"
            + "0000000121 00000 n \n"
            + "0000000247 00000 n \n"
            + "0000000347 00000 n \n"
            + "0000000473 00000 n \n"
            + "0000000573 00000 n \n"
            + "trailer\n"
            + "<< /Size 8 /Root 1 0 R >>\n"
            + "startxref\n"
            + "643\n"
            + "%%EOF\n";
}
